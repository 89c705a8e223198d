package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckoutSkeletonOrderSuccessInfoItemBinding

/**
 * Holder keeping the order-success info binding; the item view is its root.
 */
class SeventhItemViewHolder(val binding: CheckoutSkeletonOrderSuccessInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
