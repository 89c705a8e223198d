package com.mobile.products.catalog

/**
 * Track a sponsored ad (ValtaVio) impression event. Nothing is tracked while the loaded catalog
 * has no sponsored ad. Impressions send no clicked element and no sku.
 */
suspend fun ProdsCatalogViewModel.onValtaVioImpression() {
    val valtaVioData = currentCatalog?.valtaVio ?: return
    trackValtaVioUseCase.trackAdEvent(
        event = "impression",
        elementClicked = null,
        sku = null,
        valtaVio = valtaVioData,
        userId = authenticator.getCustomerId()
    )
}
