/*
 * When the max field loses focus, this checks the typed value against minSelected up to the
 * filter's top price. It stores the value or resets it, moves the matching bar thumb and reports
 * the new range.
 */
package app.filters3

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class MaxPriceFocusListener(val viewHolder: FilterViewHolder) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val priceFilterRange = viewHolder.priceFilter.range
            // If the filter has no range or no max, nothing changes.
            val maxPrice = priceFilterRange?.max?.toInt() ?: return
            if (!viewHolder.updatingFromSeekBar) {
                val selectedMax = (v as AppCompatEditText).text.toString().toIntOrNull()
                val intRange = viewHolder.minSelected..maxPrice
                // With minSelected 100 and a max price of 500, an entry of 600 or an empty one
                // resets to 500. An entry of 300 is kept.
                if (selectedMax == null || !intRange.contains(selectedMax)) {
                    viewHolder.maxSelected = maxPrice
                    viewHolder.binding.filterInput.setText(maxPrice.toString())
                } else {
                    viewHolder.maxSelected = selectedMax
                }
                if (viewHolder.isRtl) {
                    // The price is turned back into bar units by integer division, so with scale
                    // 10, 255 becomes 25. In right-to-left layouts the bar's min thumb holds the
                    // high price.
                    viewHolder.rangeBar.setSelectedMinValue(if (viewHolder.scale > 0) viewHolder.maxSelected / viewHolder.scale else viewHolder.maxSelected)
                } else {
                    viewHolder.rangeBar.setSelectedMaxValue(if (viewHolder.scale > 0) viewHolder.maxSelected / viewHolder.scale else viewHolder.maxSelected)
                }
                viewHolder.filterEventHandler.onPriceRangeChanged(viewHolder.minSelected, viewHolder.maxSelected, viewHolder.currency)
            }
        }
    }
}
