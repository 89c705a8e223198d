package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckoutSkeletonOrderSuccessButtonItemBinding

/**
 * Holder keeping the CheckoutSkeletonOrderSuccessButtonItemBinding; the item view is its root view.
 */
class FifthItemViewHolder(val binding: CheckoutSkeletonOrderSuccessButtonItemBinding) : RecyclerView.ViewHolder(binding.root)
