package app.cart.view

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextCardBinding

/**
 * Holds the two-text card binding; binding logic happens elsewhere.
 */
class SimpleViewHolder(val binding: TwoTextCardBinding) :
    RecyclerView.ViewHolder(binding.root)
