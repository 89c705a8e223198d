/*
 * Fetches one page of infinite-scroll recommendations for RecommendationService, passing the page
 * number unchanged to the injected AigApiInterface inside safeApiCall.
 */
package com.mobile.remote.datasource.remote.home

import catalog.remote.RecommendationService
import com.mobile.newFramework.objects.home.RecommendationInfiniteScroll
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class RecommendationInfiniteScrollRemoteDataSource(private val aigApi: AigApiInterface) : RecommendationService {
    /**
     * No range check happens here, so any Int page reaches the API.
     */
    override suspend fun getRecommendation(page: Int): BaseResponse<RecommendationInfiniteScroll> = safeApiCall { aigApi.getRecommendation(page) }
}
