package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FifthItemBinding

/**
 * Holder keeping the FifthItemBinding; the item view is its root view.
 */
class FifthItemViewHolder(val binding: FifthItemBinding) : RecyclerView.ViewHolder(binding.root)
