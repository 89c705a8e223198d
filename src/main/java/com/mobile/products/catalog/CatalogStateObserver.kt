package com.mobile.products.catalog

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the catalog state flow of the fragment's view model and hands
 * each state to the fragment.
 */
private class CatalogStateObserver(private val fragment: ProductsCatalogFragment) {

    /**
     * Suspends until the flow completes or the coroutine is cancelled. States reach handleEvent
     * one at a time, in emission order.
     */
    suspend fun observe() {
        fragment.viewModel.getCatalogStateFlow().collect(CatalogStateCollector(fragment))
    }

    private class CatalogStateCollector(private val fragment: ProductsCatalogFragment) :
        kotlinx.coroutines.flow.FlowCollector<CatalogState> {
        override suspend fun emit(value: CatalogState) {
            fragment.handleEvent(value)
        }
    }
}
