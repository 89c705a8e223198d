/*
 * Fetches viewed-together recommendations for a SKU and writes the products, or null on error,
 * into the view model's mediator state under the "viewed-together" key.
 */
package com.mobile.cartmodule.shoppingcart

import recommendations2.RecommendationsService

internal suspend fun handleRecommendationsViewTogether(cartViewModel: CartViewModel, sku: String?) {
    // A null sku is sent as an empty string.
    val result = (cartViewModel.recommendationsViewedTogetherUseCase.repository as RecommendationsService).getRecommendationsFallback(sku.orEmpty(), "checkout_success")
    if(result.isSuccess()) {
        updateRecommendationProducts(
            cartViewModel.mediatorState,
            result.data?.products,
            "viewed-together"
        )
        return
    } else if(result.isError()) {
        updateRecommendationProducts(cartViewModel.mediatorState, null, "viewed-together")
    }


}
