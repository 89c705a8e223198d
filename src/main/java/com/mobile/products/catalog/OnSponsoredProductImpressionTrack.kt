package com.mobile.products.catalog

import com.mobile.newFramework.objects.product.pojo.ProductSponsored

/**
 * Tracks impressions for the given sponsored products.
 */
suspend fun ProdsCatalogViewModel.onSponsoredProductImpressionTrack(sponsoredProductSet: List<ProductSponsored>) {
    // The use case's trackedProducts is cleared by SponsoredProductsCollector on each new result.
    trackSponsoredProductsImpressionUseCase.track(sponsoredProductSet)
}
