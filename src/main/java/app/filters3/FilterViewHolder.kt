/*
 * Drives a price range row made of a range seek bar and two text fields: searchInput holds the low
 * price and filterInput holds the high price. Bar moves are multiplied by scale and shown in both
 * fields. When a drag ends, the prices are stored in minSelected and maxSelected and reported to
 * filterEventHandler. In right-to-left layouts the two ends are swapped. The focus and Done
 * listeners in this package read and change this public state. rangeBar and priceFilter are
 * lateinit, so they must be set before those listeners run.
 */
package app.filters3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchBarBinding
import app.filters2.FilterListener
import util.LayoutDirectionUtils
import com.mobile.components.bars.RangeSeekBar
import filters.RangeFilter

class FilterViewHolder(val binding: SearchBarBinding, val filterEventHandler: FilterListener) : RecyclerView.ViewHolder(binding.root), RangeSeekBar.OnRangeSeekBarChangeListener<Int> {
    lateinit var rangeBar: RangeSeekBar<Int>
    lateinit var priceFilter: RangeFilter
    /**
     * Converts bar units to price. A value of zero or below leaves values unscaled.
     */
    var scale = 1
    var minSelected = 0
    var maxSelected = 0
    var currency = ""
    var isRtl = false
    /**
     * This is true from the first drag callback until the finishing one. While it is set, the
     * focus listeners skip their parsing.
     */
    var updatingFromSeekBar = false

    init {
        val context = itemView.context
        // This is worked out once, at construction. A null context counts as left-to-right.
        isRtl = context != null && LayoutDirectionUtils.getLayoutDirection(context) == View.LAYOUT_DIRECTION_RTL
    }

    override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<*>?, minValue: Int?, maxValue: Int?, finished: Boolean) {
        val min = (minValue as Number).toInt()
        val max = (maxValue as Number).toInt()
        updatingFromSeekBar = true
        // In right-to-left layouts the ends swap. With scale 10 and the bar at 2..8, searchInput
        // shows 80 and filterInput shows 20.
        if (isRtl) updateValues(if (scale > 0) max * scale else max, if (scale > 0) min * scale else min)
        else updateValues(if (scale > 0) min * scale else min, if (scale > 0) max * scale else max)
        if (finished) {
            updatingFromSeekBar = false
            minSelected = if (isRtl) if (scale > 0) max * scale else max else if (scale > 0) min * scale else min
            maxSelected = if (isRtl) if (scale > 0) min * scale else min else if (scale > 0) max * scale else max
            binding.searchInput.isEnabled = minSelected != maxSelected
            binding.filterInput.isEnabled = minSelected != maxSelected
            filterEventHandler.onPriceRangeChanged(minSelected, maxSelected, currency)
        }
    }

    /**
     * The enabled check uses the stored selection, not the values just written.
     */
    fun updateValues(minValue: Int, maxValue: Int) {
        binding.searchInput.setText(minValue.toString())
        binding.filterInput.setText(maxValue.toString())
        binding.searchInput.isEnabled = minSelected != maxSelected
        binding.filterInput.isEnabled = minSelected != maxSelected
    }
}
