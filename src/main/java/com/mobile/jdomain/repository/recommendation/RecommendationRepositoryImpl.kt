/*
 * Forwards paged recommendation requests to the infinite-scroll remote data source, wrapping each
 * call with performRequestData.
 */
package com.mobile.jdomain.repository.recommendation

import recommendation.RecommendationService
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.home.RecommendationInfiniteScrollRemoteDataSource

class RecommendationRepositoryImpl(
    private val recommendationDataSource: RecommendationInfiniteScrollRemoteDataSource
) : RecommendationService {

    /**
     * The page number passes through unchanged, so the data source decides paging.
     */
    override suspend fun getRecommendation(page: Int) = performRequestData {
        recommendationDataSource.getRecommendation(page)
    }
}
