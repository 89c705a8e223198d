/*
 * Mutable holder of one catalog page's layout and paging state, including view mode, page
 * counters, floor and widget positions, sort choice and feature flags.
 */
package app.catalog3

import com.mobile.utils.catalog.CatalogSort

/**
 * Only the per-floor product cap of 24 is fixed. Sort defaults to the first declared CatalogSort
 * constant, or null if that enum has none.
 */
data class CatalogPageStructure(

    var isListView: Boolean = false,
    var isViewModeForcedFromAPI: Boolean = false,
    val maxFloorProducts: Int = 24,
    var currentPage: Int = 1,
    var maxPages: Int = 1,
    var floorIndexes: ArrayList<Int> = arrayListOf(),
    var widgetsIndexes: ArrayList<Int> = arrayListOf(),
    var indexToStartRequest: Int = 0,
    var sortCatalog: CatalogSort? = CatalogSort.values().firstOrNull(),
    var isFilterBarEnable: Boolean = true,
    var isSeltaRiaEnabled: Boolean = false,
    var isFlashSaleFuturePromotion: Boolean = false,
    var hasFooter: Boolean = false
)
