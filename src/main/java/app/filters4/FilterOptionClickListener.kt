/*
 * Handles a tap on one option row by making it the only selected option, checking its radio button
 * and reporting its value to the adapter's event handler.
 */
package app.filters4

import android.view.View

class FilterOptionClickListener(
    val adapter: FilterOptionsAdapter,
    val holder: FilterOptionsAdapter.SingleOptionViewHolder2,
    val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!v!!.isSelected) {
            adapter.options.forEach {
                it?.isSelected = false;
            }
            // The rebind runs on a later layout pass, so it reads the flags as they are set just
            // below.
            adapter.notifyDataSetChanged()
            //assume the whole row is clicked
            holder.radioButton.isChecked = true
            adapter.options[position]?.isSelected = true
            adapter.eventHandler.onRangeSelected(adapter.filterName,adapter.options[position]?.value ?: "",false)
        }
    }
}
