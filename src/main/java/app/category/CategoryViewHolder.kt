/*
 * Holds a row's ProgressLabelBinding and its CategoryListener, and VIEW_TYPE gives this kind of
 * row type 0.
 */
package app.category

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressLabelBinding
import category.ui.CategoryListener

class CategoryViewHolder(
    val binding: ProgressLabelBinding, val listener: CategoryListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
