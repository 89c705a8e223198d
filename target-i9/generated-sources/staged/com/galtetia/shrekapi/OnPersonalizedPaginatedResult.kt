package com.galtetia.shrekapi

import com.galtetia.internal.local.mapper.MapperToProductsPage

/**
 * Receives the page from the callback form of getHomeRecomendedPage.
 */
interface OnPersonalizedPaginatedResult {
    fun onRecomendProdsResult(
        data: MapperToProductsPage
    )
}
