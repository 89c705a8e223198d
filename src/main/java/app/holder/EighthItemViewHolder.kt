package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EighthItemBinding

/**
 * Holder keeping the EighthItemBinding; the item view is its root view.
 */
class EighthItemViewHolder(val binding: EighthItemBinding) : RecyclerView.ViewHolder(binding.root)
