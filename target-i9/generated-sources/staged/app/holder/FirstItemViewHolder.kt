package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShimmerPlaceholderBinding2

/**
 * Holder whose item view is the binding's shimmer root layout.
 */
class FirstItemViewHolder(val binding: ShimmerPlaceholderBinding2) : RecyclerView.ViewHolder(binding.rootLayout)
