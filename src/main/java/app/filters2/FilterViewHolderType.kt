package app.filters2

import filters.CategoryFilter
import filters.DropDownFilter
import filters.MultiOptionFilter
import filters.RangeFilter
import filters.SingleOptionFilter

/**
 * A row of the filter list. viewType picks the holder in FiltersAdapter: 0 single, 1 multi,
 * 2 category, 3 price, 4 main multi (five options or fewer), 5 rating; any other is an empty row.
 */
sealed class FilterViewHolderType(val viewType: Int) {
    data class SingleViewHolderType(val filterType: SingleOptionFilter?) : FilterViewHolderType(0)

    data class MultiViewHolderType(val filterType: MultiOptionFilter?) : FilterViewHolderType(1)

    data class CategoryViewHolderType(val filterType: CategoryFilter?) : FilterViewHolderType(2)

    data class PriceViewHolderType(val filterType: RangeFilter?) : FilterViewHolderType(3)

    data class MainMultiViewHolderType(val filterType: MultiOptionFilter?) : FilterViewHolderType(4)

    data class RatingViewHolderType(val filterType: DropDownFilter?) : FilterViewHolderType(5)

    object UnspecifiedViewHolderType : FilterViewHolderType(-1)
}
