/*
 * Passes a sponsored product's click-tracking URL to the tracking use case, or null when its
 * sponsored info is absent.
 */
package com.mobile.products.catalog

import com.mobile.newFramework.objects.product.pojo.ProductSponsored

/**
 * Track a sponsored product click.
 */
suspend fun ProdsCatalogViewModel.onSponsoredProductClickTrack(sponsored: ProductSponsored) {
    trackSponsorProductsClickUseCase(sponsored.sponsoredProductsInfo?.clickTrackingUrl)
}
