package com.mobile.products.catalog

import com.mobile.newFramework.objects.product.pojo.ProductMultiple

/**
 * Track a sponsored ad (ValtaVio) click event. Nothing is tracked while the loaded catalog has no
 * sponsored ad. A null product still tracks a click, with no sku; the user id is the logged-in
 * customer's id (empty when logged out, so it is left out).
 */
suspend fun ProdsCatalogViewModel.onValtaVioClick(elementClicked: String?, product: ProductMultiple?) {
    val valtaVioData = currentCatalog?.valtaVio ?: return
    trackValtaVioUseCase.trackAdEvent(
        event = "click",
        elementClicked = elementClicked,
        sku = product?.sku,
        valtaVio = valtaVioData,
        userId = authenticator.getCustomerId()
    )
}
