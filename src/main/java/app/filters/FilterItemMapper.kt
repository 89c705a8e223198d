/*
 * Converts catalog filter items into the row types the filter list shows, with one row per
 * supported filter kind, kept in input order. Items of any other kind, and multi-option filters
 * whose options are null, produce no row.
 */
package app.filters

import app.catalog.filters.CatalogFilterItem
import app.filters2.FilterViewHolderType
import filters.CategoryFilter
import filters.DropDownFilter
import filters.MultiOptionFilter
import filters.RangeFilter
import filters.SingleOptionFilter

object FilterItemMapper {

    fun toFilterItems(filters: List<CatalogFilterItem>): List<FilterViewHolderType> {
        val productListingFilters = mutableListOf<FilterViewHolderType>()
        for (filterItem in filters) {
            if (filterItem is SingleOptionFilter) {
                productListingFilters.add(FilterViewHolderType.SingleViewHolderType(filterItem))
            } else if (filterItem is MultiOptionFilter) {
                val filterOptions = filterItem.options
                if (filterOptions != null) {
                    // A filter with more than five options gets MultiViewHolderType, and one with
                    // five or fewer, including zero, gets MainMultiViewHolderType. For example,
                    // six options give Multi and five give MainMulti.
                    if (filterOptions.size > 5) {
                        productListingFilters.add(FilterViewHolderType.MultiViewHolderType(filterItem))
                    } else {
                        productListingFilters.add(
                            FilterViewHolderType.MainMultiViewHolderType(
                                filterItem
                            )
                        )
                    }
                }
            } else if (filterItem is CategoryFilter) {
                productListingFilters.add(FilterViewHolderType.CategoryViewHolderType(filterItem))
            } else if (filterItem is RangeFilter) {
                productListingFilters.add(FilterViewHolderType.PriceViewHolderType(filterItem))
            } else if (filterItem is DropDownFilter) {
                // Drop-down filters are shown with the rating row type.
                productListingFilters.add(FilterViewHolderType.RatingViewHolderType(filterItem))
            }
        }
        // Returns a read-only copy of the list that was built.
        return productListingFilters.toList()
    }

}
