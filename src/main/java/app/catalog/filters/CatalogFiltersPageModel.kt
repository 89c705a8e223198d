package app.catalog.filters

import filters.RangeFilter

/**
 * The filter page of a catalog query: the product count, the base url and the filters in the
 * server's order.
 */
data class CatalogFiltersPageModel(
    val totalProducts: Int?,
    val baseUrl: String?,
    val filters: ArrayList<CatalogFilterItem>?
) {
    /**
     * How many filters have a selected value (the save button's count); a price range counts
     * once a range is chosen, as its selected value always prints both bounds.
     */
    val selectedCount: Int
        get() = filters?.count { if (it is RangeFilter) it.selectedRange != null else !it.getSelectedValue().isNullOrEmpty() } ?: 0
}
