package com.mobile.products.catalog

import com.mobile.newFramework.objects.product.pojo.ProductMultiple

/**
 * Track a sponsored ad click event.
 */
suspend fun ProdsCatalogViewModel.onValtaVioClick(query: String?, product: ProductMultiple?) {
    // Nothing is tracked without a catalog sponsored ad. A null product still tracks a click, with
    // a null SKU.
    val valtaVioData = catalog?.valtaVio ?: return

    val advId = catalogResource.value?.advId
    val valtaVioProduct = product?.sku

    trackValtaVioUseCase.trackAdEvent(
        event = "click",
        query = query,
        valtaVioProduct = valtaVioProduct,
        valtaVioData = valtaVioData,
        advId = advId
    )
}
