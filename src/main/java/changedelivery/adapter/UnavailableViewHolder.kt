/*
 * Row holder that keeps the views of an unavailable delivery option.
 */
package changedelivery.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioSummaryBinding

class UnavailableViewHolder(val binding: RadioSummaryBinding) : RecyclerView.ViewHolder(binding.root)
