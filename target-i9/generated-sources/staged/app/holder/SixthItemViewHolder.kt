package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckoutSkeletonOrderSuccessDeliveryItemBinding

/**
 * Holder keeping the order-success delivery binding; the item view is its root.
 */
class SixthItemViewHolder(val binding: CheckoutSkeletonOrderSuccessDeliveryItemBinding) : RecyclerView.ViewHolder(binding.root)
