package com.mobile.jcheckout.ordersuccess

/**
 * Observes the user-specific recommendations flow and posts the result.
 */
internal suspend fun OrderSuccessViewModel.handleRecommendationsForUser() {
    // Suspends while the repository flow emits; each emission may post recommendations.
    repositoryHolder.repository.observeRecommendationsStrategy().collect(RecommendationsForUserCollector(this))
}
