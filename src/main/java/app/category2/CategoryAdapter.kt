/*
 * List adapter for category labels. While showSkeleton is true, every row shows its placeholder.
 * Otherwise each row shows its label and is marked selected when its index equals
 * selectedPosition. On click, a row hands its current index to CategoryClickListener, which moves
 * the selection and refreshes the list.
 */
package app.category2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainCategoryLabelItemBinding

class CategoryAdapter(
    val listener: CategorySelectionListener,
) : ListAdapter<String, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    /**
     * Starts true, so rows show placeholders until a caller sets it false and the list is rebound.
     */
    var showSkeleton = true
    /**
     * Index of the highlighted row. It defaults to the first row and is written by
     * CategoryClickListener.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MainCategoryLabelItemBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        if (showSkeleton) {
            viewHolder.setLoadingState(true)
        } else {
            val pos = holder.bindingAdapterPosition
            val category = getItem(pos)
            val isSelected = selectedPosition == pos

            viewHolder.setLoadingState(false)
            viewHolder.binding.root.isSelected = isSelected
            viewHolder.binding.tvMainCategoryTitle.text = category
            // The position is read when the row is clicked, so rows moved without a rebind still
            // report their current index.
            viewHolder.itemView.setOnClickListener { v ->
                val clickedPos = viewHolder.bindingAdapterPosition
                if (clickedPos != RecyclerView.NO_POSITION) {
                    CategoryClickListener(this, clickedPos).onClick(v)
                }
            }
        }
    }
}
