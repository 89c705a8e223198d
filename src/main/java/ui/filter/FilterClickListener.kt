/*
 * Click handler that passes a filter id and its multi-selection flag to the holder's filter
 * handler, sending an empty string when the id is null.
 */
package ui.filter

import android.view.View

class FilterClickListener(
    private val viewHolder: FilterViewHolder,
    private val filterId: String?,
    private val isMultiSelection: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewHolder.filterEventHandler.onToggleChanged(filterId ?: "", isMultiSelection)
    }
}
