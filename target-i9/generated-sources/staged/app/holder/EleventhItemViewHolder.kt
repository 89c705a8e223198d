package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckoutSkeletonRalreTixItemBinding

/**
 * Holder keeping the CheckoutSkeletonRalreTixItemBinding; the item view is its root view.
 */
class EleventhItemViewHolder(val binding: CheckoutSkeletonRalreTixItemBinding) : RecyclerView.ViewHolder(binding.root)
