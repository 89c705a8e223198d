package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckoutSkeletonDeliveryItemBinding

/**
 * Holder keeping the delivery item binding; the item view is its root.
 */
class FourthItemViewHolder(val binding: CheckoutSkeletonDeliveryItemBinding) : RecyclerView.ViewHolder(binding.root)
