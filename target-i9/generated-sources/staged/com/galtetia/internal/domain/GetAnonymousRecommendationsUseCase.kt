package com.galtetia.internal.domain

import com.galtetia.internal.remote.data.ApiResult
import com.galtetia.internal.remote.data.RecommendedRepository
import com.galtetia.internal.remote.model.RecommendationResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class GetAnonymousRecommendationsUseCase(
    private val repository: RecommendedRepository
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * Forwards shopKey unchanged; count defaults to 30 only when the caller omits it.
     */
    suspend fun invoke(shopKey: String, count: Int = 30): ApiResult<RecommendationResponse> {
        return repository.getAnonRecommended(shopKey, count)
    }

}
