package com.mobile.filtersmodule

import app.catalog.filters.CatalogFiltersPageModel

/**
 * Below sealed classes describe all possible states of the filters screen
 */
sealed class FilterState {

    /**
     * Default state
     */
    object Idle : FilterState()

    /**
     * Loading state
     */
    object Loading : FilterState()

    /**
     * State representing empty screen
     */
    data class EmptyScreen(
        val filters: CatalogFiltersPageModel
    ) : FilterState()

    /**
     * State representing non empty screen
     */
    data class FilterData(
        val filters: CatalogFiltersPageModel
    ) : FilterState()

    /**
     * State representing update on an item in list
     */
    data class RefreshFilterData(
        val id: String,
        val value: String
    ) : FilterState()

}
