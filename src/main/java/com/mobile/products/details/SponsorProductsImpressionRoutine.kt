/*
 * Passes the sponsored product list to the view model's impression tracking use case and returns
 * whatever execute returns.
 */
package com.mobile.products.details

import com.mobile.newFramework.objects.product.pojo.ProductSponsored

internal class SponsorProductsImpressionRoutine(
    private val viewModel: PdvViewModel,
    private val sponsoredProducts: List<ProductSponsored>,
) {
    suspend fun run() = viewModel.trackSponsoredProductsImpression.execute(sponsoredProducts)
}
