package com.mobile.products.catalog

/**
 * Track a sponsored ad impression event.
 */
suspend fun ProdsCatalogViewModel.onValtaVioImpression() {
    val valtaVioData = catalog?.valtaVio ?: return

    val advId = catalogResource.value?.advId

    // Nothing is tracked without a catalog sponsored ad. Impressions send no query or product.
    trackValtaVioUseCase.trackAdEvent(
        event = "impression",
        query = null,
        valtaVioProduct = null,
        valtaVioData = valtaVioData,
        advId = advId
    )
}
