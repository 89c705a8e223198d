package com.galtetia.internal.domain

import com.galtetia.internal.remote.data.ApiResult
import com.galtetia.internal.remote.data.RecommendedRepository
import com.galtetia.internal.remote.model.RecommendationResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class GetUserRecommendationsUseCase(
    private val repository: RecommendedRepository
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * Arguments go to the repository in the same order, and requestCount defaults to 30.
     */
    suspend fun call(
        shopKey: String,
        userId: String,
        abTest: String,
        requestCount: Int = 30
    ): ApiResult<RecommendationResponse> {
        return repository.getRecommended(shopKey, userId, abTest, requestCount)
    }

}
