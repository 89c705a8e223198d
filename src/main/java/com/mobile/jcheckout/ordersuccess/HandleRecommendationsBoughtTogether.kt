/*
 * Requests checkout_success recommendations for a SKU and hands them to updateRecommendations
 * under the bought-together strategy.
 */
package com.mobile.jcheckout.ordersuccess

import com.mobile.newFramework.objects.recommendations.RecommendationsStrategyRemoteResponse
import recommendations2.RecommendationsService

internal suspend fun OrderSuccessViewModel.handleRecommendationsBoughtTogether(sku: String?) {
    (serviceDelegate.source as RecommendationsService).getRecommendations(sku ?: "", "checkout_success").apply {
        when {
            isSuccess() -> {
                (data as RecommendationsStrategyRemoteResponse?)?.products.let {
                    updateRecommendations(
                        strategy = "bought-together",
                        products = it
                    )
                }
            }

            // On error only the strategy is passed; a result neither successful nor failed updates
            // nothing.
            isError() -> {
                updateRecommendations(strategy = "bought-together")
            }
        }
    }
}
