/*
 * Fetches the last viewed products for the given SKUs and passes the result straight to
 * updateRecommendationProducts under the "last_viewed" key.
 */
package com.mobile.cartmodule.shoppingcart

import com.mobile.jdomain.repository.lastviewed.LastViewedRepository

suspend fun handleGetRecentlyViewed(
    cartViewModel: CartViewModel,
    skus: ArrayList<String>
) {
    updateRecommendationProducts(
        cartViewModel.mediatorState,
        (cartViewModel.fetchLastViewedUseCase.lastViewedRepository as LastViewedRepository).getLastViewed(skus),
        "last_viewed"
    )
}
