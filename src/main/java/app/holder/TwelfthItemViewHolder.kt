package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShippingItemBinding

/**
 * Holder keeping the shipping item binding; the item view is its root.
 */
class TwelfthItemViewHolder(val binding: ShippingItemBinding) : RecyclerView.ViewHolder(binding.root)
