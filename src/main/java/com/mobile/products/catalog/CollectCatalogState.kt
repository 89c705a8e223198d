/*
 * Suspends while collecting the view model's product actions, routing each to this fragment.
 */
package com.mobile.products.catalog

internal suspend fun ProdsCatalogFragment.collectCatalogState() {
    getCatalogViewModel().getProductActions().collect(CatalogStateCollector(this))
}
