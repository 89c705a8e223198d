package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShimmerLoadingBinding

/**
 * Holder whose item view is the binding's shimmer root layout.
 */
class SecondItemViewHolder(val binding: ShimmerLoadingBinding) : RecyclerView.ViewHolder(binding.rootLayout)
