/*
 * Records the clicked row as selected, reports it to the adapter's listener, then redraws every
 * row so the highlight moves.
 */
package app.category2

import android.view.View

class CategoryClickListener(
    private val adapter: CategoryAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.selectedPosition = position
        adapter.listener.onCategorySelected(position)
        adapter.notifyDataSetChanged()
    }
}
