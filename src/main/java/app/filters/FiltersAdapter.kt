/*
 * Binds a mixed list of filter entries to RecyclerView rows, with one row kind per filter variant.
 * getItemViewType reports each item's own viewType integer, and onCreateViewHolder maps 0 to 5
 * onto holder classes; any other value gets a blank EmptyViewHolder. onBindViewHolder then checks
 * the holder's class and the item's variant together before filling the row. Every real holder
 * receives the constructor's filtersEventHandler, and list updates go through ListAdapter using
 * FilterItemDiffCallback.
 */
package app.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mobile.components.bars.RangeSeekBar
import com.mobile.filtersmodule.holders.mainmultioption.MainMultiOptionViewHolder
import com.mobile.filtersmodule.holders.rating.RatingViewHolder
import com.mobile.filtersmodule.holders.singleoption.SingleOptionViewHolder
import com.zando.android.app.R
import app.databinding.ListItemBinding2 as FilterMainMultiOptionBinding
import app.databinding.FilterMultiOptionBinding
import app.databinding.FilterSingleOptionBinding
import app.databinding.SearchBarBinding as FiltersPriceBinding
import app.filters2.FilterListener
import app.filters2.FilterViewHolderType
import app.cart.view.MultiActionClickListener
import app.filter.adapter.MultiOptionFilterAdapter
import ui.filter.FilterViewHolder as MultiOptionViewHolder
import app.filters3.MaxDoneActionListener
import app.filters3.MaxPriceFocusListener
import app.filters3.MinDoneActionListener
import app.filters3.MinPriceFocusListener
import app.filters3.FilterViewHolder as PriceViewHolder
import app.filters.ui.SwitchingClickListener

/**
 * filtersEventHandler is handed unchanged to each holder built in onCreateViewHolder except
 * EmptyViewHolder; the adapter itself never calls it.
 */
class FiltersAdapter(

        val filtersEventHandler: FilterListener,

) : ListAdapter<FilterViewHolderType, RecyclerView.ViewHolder>(FilterItemDiffCallback()) {

    /**
     * The returned integer must be one of the cases in onCreateViewHolder (0 to 5). An item
     * reporting, say, 7 gets an EmptyViewHolder, and no branch of onBindViewHolder ever fills that
     * row.
     */
    override fun getItemViewType(position: Int): Int {

        val item = getItem(position)

        return item.viewType
    }

    /**
     * Dispatches on the holder's runtime class first, then confirms the item variant; if the two
     * don't match, the row is left as it was. Each branch force-unwraps filterType, so an item of
     * the right variant with a null filterType throws here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleOptionViewHolder) {

            val item = getItem(position)

            if (item != null && item is FilterViewHolderType.SingleViewHolderType) {

                val singleViewHolder = holder
                val data = item.filterType!!

                singleViewHolder.binding.let {
                    it.divider.visibility = if (position != 0) View.VISIBLE else View.GONE
                    // A new LinearLayoutManager and the holder's own adapter are attached on every
                    // bind, replacing whatever a recycled row had.
                    it.rvSingleOption.layoutManager = LinearLayoutManager(singleViewHolder.itemView.context)
                    it.rvSingleOption.adapter = singleViewHolder.adapter.value
                    it.singleOptionTitle.text = data.name
                    // The reset button is shown only while one of the options is selected
                    it.singleOptionReset.visibility =
                            if (data.options?.firstOrNull { option ->
                                        option?.isSelected ?: false
                                    }?.isSelected ?: false) View.VISIBLE else View.GONE
                    // A fresh listener capturing this holder and the current data is set on each
                    // bind, so a recycled row acts on the filter it now shows.
                    it.singleOptionReset.setOnClickListener(
                            MultiActionClickListener(1, singleViewHolder, data)
                    )
                }
                // Options reach the inner adapter only when non-null; with null options the inner
                // list keeps whatever it held from the previous bind. A null id becomes an empty
                // filterName.
                data.options?.let {
                    singleViewHolder.adapter.value.options = it
                    singleViewHolder.adapter.value.filterName = data.id ?: ""
                    singleViewHolder.adapter.value.notifyDataSetChanged()
                }
            }
        } else if (holder is MultiOptionViewHolder) {
            val item = getItem(position)
            val multiOptionHolder: MultiOptionViewHolder
            // Multi and category items share one holder class and one path, and both hand the
            // filter and position to bindFilter.
            if (item != null && item is FilterViewHolderType.MultiViewHolderType) {
                multiOptionHolder = holder
                val filter = item.filterType!!
                multiOptionHolder.bindFilter(filter, position)
            } else if (item != null && item is FilterViewHolderType.CategoryViewHolderType) {
                multiOptionHolder = holder
                val filter = item.filterType!!
                multiOptionHolder.bindFilter(filter, position)

            }
        } else if (holder is PriceViewHolder) {
            val item = getItem(position)

            if (item != null && item is FilterViewHolderType.PriceViewHolderType) {

                val priceData = item.filterType!!

                // Inside with(holder), unqualified names such as priceFilter, currency, scale,
                // rangeBar, minSelected, maxSelected, isRtl and updateValues refer to holder
                // members.
                with(holder) {

                    // Stored on the holder so the range bar and input listeners below, which all
                    // receive the holder, can read the current filter.
                    priceFilter = priceData


                    binding.let {

                        it.divider.visibility = if (position != 0) View.VISIBLE else View.GONE

                        (priceFilter.key)?.let {
                            // Left untouched when key is null, so a recycled holder keeps the
                            // previous currency.
                            currency = it
                        }

                        priceFilter.range?.let {

                            // Prices are divided by scale to get bar units. With interval 500 and
                            // max 10000, 10000 rem 500 is 0, so scale is 20 and the bar top
                            // becomes 500; with max 10050, scale is 1. When interval or max is
                            // missing or 0, scale is not reassigned and keeps its previous value.
                            val interval = it.interval?.toInt() ?: 0
                            val max = it.max?.toInt() ?: 0

                            if (interval > 0 && max > 0) {

                                scale = if (max.rem(interval) == 0)
                                    max.div(interval)
                                else
                                    1
                            }

                        }

                        it.searchHint.setFormattedText(R.string.price_label, priceFilter.value2.orEmpty().replace(" ", "").replace("%s", ""))

                        // The bar is built and added only while the container is empty, so a
                        // recycled holder keeps its first bar, and nothing here changes that bar's
                        // bounds afterwards.
                        if (it.clearContainer.getChildAt(0) == null) {
                            // In RTL the bar is built with max as its first bound and min as its
                            // second, matching the swapped thumbs below. The fallbacks differ by
                            // direction: in LTR a missing min or max becomes 0 or 1, in RTL a
                            // missing max becomes 0 and a missing min becomes 1.
                            rangeBar = if (isRtl) RangeSeekBar(
                                    (priceFilter.range?.max?.toInt() ?: 0).let { if (scale > 0) it.div(scale) else it },
                                    (priceFilter.range?.min?.toInt() ?: 1).let { if (scale > 0) it.div(scale) else it },
                                    itemView.context
                            ) else RangeSeekBar(
                                    (priceFilter.range?.min?.toInt() ?: 0).let { if (scale > 0) it.div(scale) else it },
                                    (priceFilter.range?.max?.toInt() ?: 1).let { if (scale > 0) it.div(scale) else it },
                                    itemView.context
                            )

                            // The holder itself listens for changes, and notify-while-dragging
                            // makes it get updates during a drag, not just on release.
                            rangeBar.setNotifyWhileDragging(true)
                            rangeBar.setOnRangeSeekBarChangeListener(this)
                            it.clearContainer.addView(rangeBar)
                        }

                        // A selected range takes precedence over the full range, and either
                        // missing end becomes 0. With range 0 to 5000 and no selection, the values
                        // are 0 and 5000.
                        if (priceFilter.selectedRange != null) {
                            minSelected = priceFilter.selectedRange?.min?.toInt() ?: 0
                            maxSelected = priceFilter.selectedRange?.max?.toInt() ?: 0
                        } else {
                            minSelected = priceFilter.range?.min?.toInt() ?: 0
                            maxSelected = priceFilter.range?.max?.toInt() ?: 0
                        }

                        // The bar is disabled when both ends are equal, for example both 0 when
                        // neither range nor selection is present.
                        rangeBar.isEnabled = minSelected != maxSelected
                        // With scale 20, minSelected 1000 and maxSelected 4000, the LTR thumbs sit
                        // at 50 and 200, while RTL puts the min thumb at 200 and the max thumb at
                        // 50. updateValues receives the unscaled 1000 and 4000.
                        rangeBar.setSelectedMinValue(if (isRtl) maxSelected.let { if (scale > 0) it.div(scale) else it } else minSelected.let { if (scale > 0) it.div(scale) else it })
                        rangeBar.setSelectedMaxValue(if (isRtl) minSelected.let { if (scale > 0) it.div(scale) else it } else maxSelected.let { if (scale > 0) it.div(scale) else it })
                        updateValues(minSelected, maxSelected)

                        // searchInput carries the minimum and filterInput the maximum; new
                        // listeners wrapping this holder are set on every bind.
                        it.searchInput.setOnEditorActionListener(MinDoneActionListener(this))
                        it.searchInput.onFocusChangeListener = MinPriceFocusListener(this)

                        it.filterInput.setOnEditorActionListener(MaxDoneActionListener(this))
                        it.filterInput.onFocusChangeListener = MaxPriceFocusListener(this)
                    }
                }
            }
        } else if (holder is RatingViewHolder) {
            // Rating Option Type
            val item = getItem(position)

            // Mirrors the single-option branch, but the reset button uses SwitchingClickListener
            // and the inner adapter receives filterKey from key rather than filterName from id.
            if (item != null && item is FilterViewHolderType.RatingViewHolderType) {
                val ratingViewHolder = holder
                val data = item.filterType!!
                ratingViewHolder.binding.let {
                    it.divider.visibility = if (position != 0) View.VISIBLE else View.GONE
                    it.rvSingleOption.layoutManager = LinearLayoutManager(ratingViewHolder.itemView.context)
                    it.rvSingleOption.adapter = ratingViewHolder.adapter.value
                    it.singleOptionTitle.text = data.name
                    it.singleOptionReset.visibility =
                            if (data.options?.firstOrNull { option ->
                                        option?.isSelected ?: false
                                    }?.isSelected ?: false) View.VISIBLE else View.GONE
                    it.singleOptionReset.setOnClickListener(
                            SwitchingClickListener(0, ratingViewHolder, data)
                    )
                }
                data.options?.let {
                    ratingViewHolder.adapter.value.options = it
                    ratingViewHolder.adapter.value.filterKey = data.key ?: ""
                    ratingViewHolder.adapter.value.notifyDataSetChanged()
                }
            }
        } else if (holder is MainMultiOptionViewHolder) {
            val item = getItem(position)
            if (item != null && item is FilterViewHolderType.MainMultiViewHolderType) {
                holder.binding.let {
                    val filter = item.filterType!!
                    it.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
                    it.titleView.text = filter.name
                    it.recyclerView.adapter = holder.adapter.value
                    // This cast throws ClassCastException unless the holder's adapter is a
                    // MultiOptionFilterAdapter.
                    val multiOptionAdapter: MultiOptionFilterAdapter = it.recyclerView.adapter as MultiOptionFilterAdapter
                    // Unlike the single and rating branches, null options here become an empty
                    // list, so the inner list is cleared rather than kept.
                    val options = filter.options ?: emptyList()
                    // Both lists get the same full options, so any narrowing of visibleOptions
                    // left from a previous bind is discarded.
                    multiOptionAdapter.allOptions = options
                    multiOptionAdapter.visibleOptions = options
                    multiOptionAdapter.updateId = filter.id ?: ""
                    multiOptionAdapter.eventHandler = holder.filterEventHandler
                    multiOptionAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // A throwaway variant with a null filterType only selects the holder class. Type 2 shares
        // the multi-option holder and binding with type 1, and types 0 and 5 both inflate
        // FilterSingleOptionBinding.
        val choice = when (viewType) {
            0 -> FilterViewHolderType.SingleViewHolderType(null)
            1 -> FilterViewHolderType.MultiViewHolderType(null)
            2 -> FilterViewHolderType.CategoryViewHolderType(null)
            3 -> FilterViewHolderType.PriceViewHolderType(null)
            4 -> FilterViewHolderType.MainMultiViewHolderType(null)
            5 -> FilterViewHolderType.RatingViewHolderType(null)
            else -> FilterViewHolderType.UnspecifiedViewHolderType
        }

        when (choice) {
            is FilterViewHolderType.SingleViewHolderType -> return SingleOptionViewHolder(FilterSingleOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false), filtersEventHandler)
            is FilterViewHolderType.MultiViewHolderType, is FilterViewHolderType.CategoryViewHolderType -> return MultiOptionViewHolder(FilterMultiOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false), filtersEventHandler)
            is FilterViewHolderType.PriceViewHolderType -> return PriceViewHolder(FiltersPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false), filtersEventHandler)
            is FilterViewHolderType.RatingViewHolderType -> return RatingViewHolder(FilterSingleOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false), filtersEventHandler)
            is FilterViewHolderType.MainMultiViewHolderType -> return MainMultiOptionViewHolder(FilterMainMultiOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false), filtersEventHandler)

            is FilterViewHolderType.UnspecifiedViewHolderType -> return EmptyViewHolder(View(parent.context))
        }

        // Fallback for a choice that matches none of the branches above.
        return EmptyViewHolder(View(parent.context))
    }

    /**
     * A bare holder around an empty View; onBindViewHolder has no branch for it, so the row stays
     * blank.
     */
    class EmptyViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
