package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckoutSkeletonSummaryItemBinding

/**
 * Holder keeping the CheckoutSkeletonSummaryItemBinding; the item view is its root view.
 */
class EighthItemViewHolder(val binding: CheckoutSkeletonSummaryItemBinding) : RecyclerView.ViewHolder(binding.root)
