/*
 * A LinearLayout that keeps one child view per item of an Adapter's data. Adapter.updateData diffs
 * the current data against the new list with DiffUtil, stores the new list, and then replays the
 * insertions, removals, moves and changes onto the child views. Only the affected views are built
 * or dropped. The adapter and the view hold references to each other through the observable
 * adapter property. Each callback builds views from getData(), which by then already returns the
 * new list.
 */
package com.mobile.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlin.properties.Delegates

/**
 * A list view that skips items recreation when data is updated (using DiffUtils)
 */
class AutoUpdatableListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    /**
     * Swapping adapters detaches the old one and attaches the new one, so an adapter only
     * dispatches view updates to the view it is currently set on.
     */
    private val adapterDelegate = Delegates.observable<Adapter<*, *>?>(null) { _, oldValue, newValue ->
        oldValue?.listView = null
        newValue?.listView = this
    }

    var adapter: Adapter<*, *>? by adapterDelegate

    abstract class Adapter<DataT, BindingT : ViewDataBinding> {
        var listView: AutoUpdatableListView? = null


        abstract fun getData(): List<DataT>
        abstract fun setData(data: List<DataT>)

        abstract fun isSameItem(oldItem: DataT, newItem: DataT): Boolean


        abstract fun createBinding(parent: ViewGroup): BindingT
        abstract fun createView(binding: BindingT, item: DataT): View


        /**
         * The diff reads the old list through getData(), so it must be computed before setData
         * replaces it. Dispatch must follow setData because the callbacks read the new items from
         * getData().
         */
        fun updateData(newData: List<DataT>) {
            val diffResult = DiffUtil.calculateDiff(DiffUtils(newData))
            setData(newData)
            // With no attached view the data is still stored, but no views are created.
            listView?.apply { diffResult.dispatchUpdatesTo(AdapterUpdateCallback(this)) }
        }


        private inner class AdapterUpdateCallback(val listView:AutoUpdatableListView):ListUpdateCallback{

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                listView.run {
                    // Changed items are rebuilt rather than rebound; newViews.size equals count,
                    // so exactly the replaced range is removed.
                    val newViews = createViews(position, count, getData(), listView)
                    removeViews(position, newViews.size)
                    newViews.forEachIndexed { i, view -> addView(view, position + i) }
                }

            }

            override fun onInserted(position: Int, count: Int) {
                listView.run {
                    val newViews = createViews(position, count, getData(), listView)
                    newViews.forEachIndexed { i, view -> addView(view, position + i) }
                }
            }

            /**
             * A moved item keeps its existing view and binding; it is only repositioned.
             */
            override fun onMoved(fromPosition: Int, toPosition: Int) {
                listView.run {
                    val view = getChildAt(fromPosition)
                    removeView(view)
                    addView(view, toPosition)
                }

            }

            override fun onRemoved(position: Int, count: Int) {
                listView.removeViews(position, count)

            }
        }

        /**
         * Counting index from count down to 1 gives ascending adapter positions; for example,
         * position 2 and count 3 give index 3, 2, 1 and positions 2, 3, 4.
         */
        fun createViews(position: Int, count: Int, data: List<DataT>, listView: AutoUpdatableListView): ArrayList<View> {
            val newViews = arrayListOf<View>()
            count.downTo(1)
                    .forEach { index ->
                        val adapterPosition = position + (count - index)
                        val item = data[adapterPosition]
                        // The list view is passed as parent, so each binding is created against
                        // this layout.
                        val binding = createBinding(listView)
                        val view = createView(binding, item)
                        newViews.add(view)
                    }
            return newViews
        }

        inner class DiffUtils(private val newData: List<DataT>) : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return getData().size
            }

            override fun getNewListSize(): Int {
                return newData.size
            }

            /**
             * Identity comes from the subclass's isSameItem, while content equality uses equals.
             * Equal items at matching identities produce no callback, and their views are kept.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return isSameItem(getData()[oldItemPosition], newData[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return getData()[oldItemPosition] == newData[newItemPosition]
            }
        }
    }
}
