/*
 * Lets DiffUtil match filter rows by view type and redraw a row whenever the old and new items are
 * not equal.
 */
package app.filters

import androidx.recyclerview.widget.DiffUtil
import app.filters2.FilterViewHolderType

class FilterItemDiffCallback : DiffUtil.ItemCallback<FilterViewHolderType>() {
    override fun areItemsTheSame(oldItem: FilterViewHolderType, newItem: FilterViewHolderType): Boolean {
        // Any two items with the same view type match, so filters of one type are treated as the
        // same row.
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: FilterViewHolderType, newItem: FilterViewHolderType): Boolean {
        return oldItem == newItem
    }

}
