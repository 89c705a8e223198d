/*
 * Hands each ProductAction2 emitted by a flow to the fragment's handleProductAction, one call per
 * value.
 */
package com.mobile.products.catalog

import kotlinx.coroutines.flow.FlowCollector

internal class CatalogStateCollector(
    private val fragment: ProdsCatalogFragment,
) : FlowCollector<ProductAction2> {
    override suspend fun emit(value: ProductAction2) {
        fragment.handleProductAction(value)
    }
}
