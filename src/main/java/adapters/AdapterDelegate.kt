package adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Tells an adapter what changed between two lists of its rows, so only those rows move or redraw.
 */
interface AdapterDelegate {

    /**
     * Diffs [oldItems] against [newItems]: rows are the same row when [areItemsTheSame] says so,
     * and redraw when [areContentsTheSame] says they differ.
     */
    fun updateItems(
        adapter: BaseDelegateAdapter<*, *>,
        oldItems: List<Any>,
        newItems: List<Any>,
        areItemsTheSame: (Any, Any) -> Boolean,
        areContentsTheSame: (Any, Any) -> Boolean
    ) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
        }).dispatchUpdatesTo(adapter)
    }

    /** [updateItems] for rows that redraw whenever they are no longer equal. */
    @Suppress("UNCHECKED_CAST")
    fun <T> dispatchUpdates(
        adapter: BaseDelegateAdapter<*, *>,
        oldItems: List<T>,
        newItems: List<T>,
        areItemsTheSame: (T, T) -> Boolean
    ) = updateItems(
        adapter,
        oldItems as List<Any>,
        newItems as List<Any>,
        areItemsTheSame as (Any, Any) -> Boolean
    ) { old, new -> old == new }
}
