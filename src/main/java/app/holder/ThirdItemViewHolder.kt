package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CreateAddressItemBinding

/**
 * Holder keeping the create-address binding; the item view is its root.
 */
class ThirdItemViewHolder(val binding: CreateAddressItemBinding) : RecyclerView.ViewHolder(binding.root)
