package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckoutSkeletonShippingItemBinding

/**
 * Holder keeping the shipping item binding; the item view is its root.
 */
class TwelfthItemViewHolder(val binding: CheckoutSkeletonShippingItemBinding) : RecyclerView.ViewHolder(binding.root)
