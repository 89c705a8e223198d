package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShimmerPlaceholderBinding2

/**
 * Holder whose item view is the binding's shimmerLayout, not binding.root.
 */
class FirstItemViewHolder(val binding: ShimmerPlaceholderBinding2) : RecyclerView.ViewHolder(binding.shimmerLayout)
