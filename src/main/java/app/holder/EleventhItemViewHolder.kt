package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EleventhItemBinding

/**
 * Holder keeping the EleventhItemBinding; the item view is its root view.
 */
class EleventhItemViewHolder(val binding: EleventhItemBinding) : RecyclerView.ViewHolder(binding.root)
