/*
 * Holds a variation row's binding and the listener its click handler reports the chosen variation
 * to.
 */
package app.variations

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ListItemBinding3

import app.listeners4.VariationSelectionListener

class VariationViewHolder(
    val binding: ListItemBinding3,
    val listener: VariationSelectionListener?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val viewType = 0
    }
}
