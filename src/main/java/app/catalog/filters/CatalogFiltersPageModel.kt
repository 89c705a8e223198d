package app.catalog.filters

/**
 * The filter page of a catalog query: the product count, the base url and the filters in the
 * server's order.
 */
data class CatalogFiltersPageModel(
    val totalProducts: Int?,
    val baseUrl: String?,
    val filters: ArrayList<CatalogFilterItem>?
) {
    /** How many filters have a selected value (the save button's count). */
    val selectedCount: Int
        get() = filters?.count { !it.getSelectedValue().isNullOrEmpty() } ?: 0
}
