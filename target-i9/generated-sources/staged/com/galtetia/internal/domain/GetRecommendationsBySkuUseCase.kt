package com.galtetia.internal.domain

import com.galtetia.internal.remote.data.ApiResult
import com.galtetia.internal.remote.data.RecommendedRepository
import com.galtetia.internal.remote.model.RecommendationResponse
import com.galtetia.internal.remote.model.RecommendedRequestStrategy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class GetRecommendationsBySkuUseCase(private var repository: RecommendedRepository) :
    CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * requestCount falls back to 30 and abTest to "default" only when omitted.
     */
    suspend fun call(
        shopKey: String,
        sku: String,
        requestCount: Int = 30,
        abTest: String = "default",
        recommendedRequestStrategy: RecommendedRequestStrategy
    ): ApiResult<RecommendationResponse> {
        // Awaiting at once makes the caller suspend until the repository returns, and an exception
        // thrown inside the block is rethrown by await.
        return async(Dispatchers.IO) {
            repository.getRecommendedBySku(
                shopKey,
                sku,
                requestCount,
                abTest,
                recommendedRequestStrategy
            )
        }.await()
    }
}
