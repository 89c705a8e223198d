/*
 * When the min field loses focus, this checks the typed value against the filter's bottom price up
 * to maxSelected. It stores the value or resets it, moves the matching bar thumb and reports the
 * new range.
 */
package app.filters3

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class MinPriceFocusListener(val viewHolder: FilterViewHolder) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val priceFilterRange = viewHolder.priceFilter.range
            // If the filter has no range or no min, nothing changes.
            val minPrice = priceFilterRange?.min?.toInt() ?: return
            val selectedMin = (v as AppCompatEditText).text.toString().toIntOrNull()
            if (!viewHolder.updatingFromSeekBar) {
                val intRange = minPrice..viewHolder.maxSelected
                // With a min price of 50 and maxSelected 400, an entry of 20 or text that is not a
                // number resets to 50. An entry of 120 is kept.
                if (selectedMin == null || !intRange.contains(selectedMin)) {
                    viewHolder.minSelected = minPrice
                    viewHolder.binding.searchInput.setText(minPrice.toString())
                } else {
                    viewHolder.minSelected = selectedMin
                }
                if (viewHolder.isRtl) {
                    // Integer division maps the price back to bar units, so with scale 10, 125
                    // becomes 12. In right-to-left layouts the bar's max thumb holds the low
                    // price.
                    viewHolder.rangeBar.setSelectedMaxValue(if (viewHolder.scale > 0) viewHolder.minSelected / viewHolder.scale else viewHolder.minSelected)
                } else {
                    viewHolder.rangeBar.setSelectedMinValue(if (viewHolder.scale > 0) viewHolder.minSelected / viewHolder.scale else viewHolder.minSelected)
                }
                viewHolder.filterEventHandler.onPriceRangeChanged(viewHolder.minSelected, viewHolder.maxSelected, viewHolder.currency)
            }
        }
    }
}
