/*
 * Row holder that wraps a shimmer text binding and uses its root as the item view.
 */
package inbox3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerTextBinding
import inbox2.InboxEventHandler

class InboxMessageViewHolder(
    val binding: ShimmerTextBinding,
    eventHandler: InboxEventHandler?
) : RecyclerView.ViewHolder(binding.root)
