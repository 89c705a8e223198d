/*
 * Requests fallback checkout_success recommendations for a SKU, sending a null SKU as an empty
 * string, and hands them to updateRecommendations under the viewed-together strategy.
 */
package com.mobile.jcheckout.ordersuccess

import com.mobile.newFramework.objects.recommendations.RecommendationsStrategyRemoteResponse
import recommendations2.RecommendationsService

internal suspend fun OrderSuccessViewModel.handleRecommendationsViewTogether(sku: String?) {
    (repositoryContainer.repository as RecommendationsService).getRecommendationsFallback(sku ?: "", "checkout_success").apply {
        when {
            isSuccess() -> {
                (data as RecommendationsStrategyRemoteResponse?)?.products.let {
                    updateRecommendations(
                        strategy = "viewed-together",
                        products = it
                    )
                }
            }

            // Error passes no products; other results are ignored.
            isError() -> {
                updateRecommendations(strategy = "viewed-together")
            }
        }
    }
}
