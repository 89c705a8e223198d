package com.galtetia.internal.remote.data

import androidx.annotation.VisibleForTesting
import arrow.core.Try
import com.galtetia.internal.remote.model.RecommendationResponse
import com.galtetia.internal.remote.model.RecommendedRequestStrategy
import com.galtetia.internal.service.ShrekService

internal class RecommendedRepository (private val api: ShrekService) : BaseRepository() {

    /**
     * Sends only the product count, so the strategy stays null and the context stays "default" as
     * set in RequestBody.
     */
    suspend fun getAnonRecommended(shopKey: String, count: Int = 30): ApiResult<RecommendationResponse> {
        val call = RequestBody(numProducts = count).let {
            safeApiCall(
                { api.fetchAnonymousUserRecommendations(it, shopKey).await() },
                "Error Fetching Annon Recommendations"
            )
        }
        return handleResponse(call)
    }

    suspend fun getRecommended(
        shopKey: String,
        userId: String,
        abTest: String = "default",
        count: Int = 30
    ): ApiResult<RecommendationResponse> {
        // The abTest name is sent as the body's context field.
        val call = RequestBody(numProducts = count, context = abTest).let {
            safeApiCall(
                { api.fetchUserRecommendations(it, shopKey, userId).await() },
                "Error Fetching User Recommendations"
            )
        }
        return handleResponse(call)
    }

    suspend fun getRecommendedBySku(
        shopKey: String,
        sku: String,
        count: Int = 30,
        abTest: String = "default",
        recommendedRequestStrategy: RecommendedRequestStrategy
    ): ApiResult<RecommendationResponse> {
        // Only the SKU variant sets a strategy, taken from the given RecommendedRequestStrategy.
        val call = RequestBody(numProducts = count, strategy = recommendedRequestStrategy.strategy, context = abTest).let {
            safeApiCall(
                { api.fetchRecommendationsBySku(it, shopKey, sku).await() },
                "Error Fetching Sku Recommendations"
            )
        }
        return handleResponse(call)
    }

    @VisibleForTesting
    internal fun handleResponse(recommendedResponse: Try<RecommendationResponse?>): ApiResult<RecommendationResponse> {
        return when (recommendedResponse) {
            is Try.Success -> {
                // A Success may carry null, so only a non-null RecommendationResponse becomes
                // ApiResult.Success; a null body is reported as an Error instead.
                if (recommendedResponse.value is RecommendationResponse) {
                    ApiResult.Success(recommendedResponse.value as RecommendationResponse)
                } else {
                    ApiResult.Error(Exception("Unexpected result, Success but null content"))
                }
            }
            is Try.Failure -> {
                recommendedResponse.exception.message
                // The exception from the failed Try is kept as the cause of the new Exception
                // rather than rethrown.
                ApiResult.Error(Exception(recommendedResponse.exception))
            }
            else -> {
                ApiResult.Error(Exception("Something went wrong while getting the response"))
            }
        }
    }
}
