package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DeliveryItemBinding

/**
 * Holder keeping the delivery item binding; the item view is its root.
 */
class FourthItemViewHolder(val binding: DeliveryItemBinding) : RecyclerView.ViewHolder(binding.root)
