package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OrderSuccessDeliveryItemBinding

/**
 * Holder keeping the order-success delivery binding; the item view is its root.
 */
class SixthItemViewHolder(val binding: OrderSuccessDeliveryItemBinding) : RecyclerView.ViewHolder(binding.root)
