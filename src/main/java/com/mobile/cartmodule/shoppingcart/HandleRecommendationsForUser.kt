package com.mobile.cartmodule.shoppingcart

/**
 * Suspends for as long as the strategy flow keeps emitting.
 */
private suspend fun CartViewModel.handleRecommendationsForUser() {

    recommendationsUserUseCase
        .repository
        .observeRecommendationsStrategy()
        .collect(RecommendationsForUserCollector(this@handleRecommendationsForUser))
}
