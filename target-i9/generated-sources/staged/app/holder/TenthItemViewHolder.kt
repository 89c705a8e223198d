package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShimmerPlaceholderBinding

/**
 * Holder whose item view is the binding's shimmerContainer, not binding.root.
 */
class TenthItemViewHolder(val binding: ShimmerPlaceholderBinding) : RecyclerView.ViewHolder(binding.shimmerContainer)
