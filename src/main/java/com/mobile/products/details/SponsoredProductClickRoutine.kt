/*
 * Sends the clicked sponsored product's sku to the view model's click tracking use case.
 */
package com.mobile.products.details

internal class SponsoredProductClickRoutine(
    private val viewModel: PdvViewModel,
    private val sku: String,
) {
    suspend fun run() = viewModel.trackSponsorProductsClick.execute(sku)
}
