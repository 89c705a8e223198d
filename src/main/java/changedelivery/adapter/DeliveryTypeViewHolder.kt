/*
 * Row holder for a selectable option, keeping its views and the selection callback.
 */
package changedelivery.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioTextBinding

class DeliveryTypeViewHolder(
    val binding: RadioTextBinding,
    val eventHandler: DeliveryTypeListener
) : RecyclerView.ViewHolder(binding.root)
