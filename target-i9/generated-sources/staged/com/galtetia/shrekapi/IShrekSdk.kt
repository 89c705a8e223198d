package com.galtetia.shrekapi

import arrow.core.Either
import com.galtetia.internal.local.mapper.MapperToProductsPage
import com.galtetia.internal.remote.model.RecommendationResponse
import com.galtetia.internal.remote.model.RecommendedRequestStrategy

/**
 * Each request comes in two forms: a suspend function returning Either with the failure on the
 * left, and a callback form with the same defaults.
 */
interface IShrekSdk {
    suspend fun getRecommendedSkus(
        userId: String,
        abTests: String = "default",
        requestCount: Int = 30
    ): Either<Exception, RecommendationResponse>

    /**
     * No user id or A/B test value is sent here; only the count can be set.
     */
    suspend fun getAnonymousRecommendedSkus(
        requestCount: Int = 30
    ): Either<Exception, RecommendationResponse>

    suspend fun getRecommendedSkusBySku(
        sku: String,
        abTests: String = "default",
        requestCount: Int = 30,
        recommendedRequestStrategy: RecommendedRequestStrategy = RecommendedRequestStrategy.VIEWED_TOGETHER
    ): Either<Exception, RecommendationResponse>

    suspend fun getHomeRecomendedPage(
        page: Int
    ): Either<Exception, MapperToProductsPage>

    /**
     * The callback forms return nothing. Results arrive wrapped in ApiResult instead of Either.
     */
    fun getRecommendedSkus(
        userId: String,
        callback: OnRecommendationResult,
        abTests: String = "default",
        requestCount: Int = 30
    )

    fun getAnonymousRecommendedSkus(
        callback: OnRecommendationResult,
        requestCount: Int = 30
    )

    fun getRecommendedSkusBySku(
        sku: String,
        callback: OnRecommendationResult,
        abTests: String = "default",
        requestCount: Int = 30,
        recommendedRequestStrategy: RecommendedRequestStrategy = RecommendedRequestStrategy.VIEWED_TOGETHER
    )

    fun getHomeRecomendedPage(
        page: Int,
        callback: OnPersonalizedPaginatedResult
    )
}
