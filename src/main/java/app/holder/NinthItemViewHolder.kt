package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NinthItemBinding

/**
 * Holder keeping the NinthItemBinding; the item view is its root view.
 */
class NinthItemViewHolder(val binding: NinthItemBinding) : RecyclerView.ViewHolder(binding.root)
