package com.mobile.jcheckout.ordersuccess

import recommendations2.RecommendationsService

/**
 * Observes the user-specific recommendations flow and posts the result.
 */
internal suspend fun OrderSuccessViewModel.handleRecommendationsForUser() {
    // Suspends while the repository flow emits; each emission may post recommendations.
    (repositoryHolder.repository as RecommendationsService).observeRecommendationsStrategy().collect(RecommendationsForUserCollector(this))
}
