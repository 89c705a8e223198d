/*
 * Collects the repository's recommendations-strategy flow and hands each emission to a
 * RecommendationsForUserCollector bound to the view model.
 */
package com.mobile.cartmodule.shoppingcart

import recommendations2.RecommendationsService

internal suspend fun handleRecommendationsForUser(cartViewModel: CartViewModel) {

    (cartViewModel.recommendationsUserUseCase.repository as RecommendationsService)
        .observeRecommendationsStrategy()
        .collect(RecommendationsForUserCollector(cartViewModel))
}
