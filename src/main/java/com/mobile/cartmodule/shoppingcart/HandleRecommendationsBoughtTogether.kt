/*
 * Fetches bought-together recommendations for one SKU and hands them to
 * updateRecommendationProducts under "bought-together".
 */
package com.mobile.cartmodule.shoppingcart

import recommendations2.RecommendationsService

suspend fun handleRecommendationsBoughtTogether(
    cartViewModel: CartViewModel,
    sku: String?
) {
    val resource = (cartViewModel.recommendationsBoughtTogetherUseCase.source as RecommendationsService)
        .getRecommendations(sku.orEmpty(), "checkout_success")
    if (resource.isSuccess()) {
        updateRecommendationProducts(
            cartViewModel.mediatorState,
            resource.data?.products,
            "bought-together"
        )
    } else if (resource.isError()) {
        // An error passes null products; a state that is neither success nor error updates
        // nothing.
        updateRecommendationProducts(
            cartViewModel.mediatorState,
            null,
            "bought-together"
        )
    }
}
