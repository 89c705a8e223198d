/*
 * Serves recommendations from the remote API. Each method passes its API call to safeApiCall and
 * returns the resulting BaseResponse unchanged.
 */
package com.mobile.remote.datasource.remote.recommendations

import com.mobile.newFramework.objects.recommendations.RecommendationsUserRemoteResponse
import com.mobile.newFramework.objects.recommendations.RecommendedRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import datasource.RecommendationsDataSource

class RecommendationsUserRemoteDataSource(
    private val aigApiInterface: AigApiInterface) : RecommendationsDataSource{
    /**
     * The arguments are fixed at 1 and 15 on every call.
     */
    override suspend fun getRecommendationsUser(): BaseResponse<RecommendationsUserRemoteResponse> = safeApiCall {
        aigApiInterface.getRecommendationsUser(1,15)
    }

    /**
     * This call takes no arguments and returns the recommended products response.
     */
    override suspend fun getRecommendedProducts(): BaseResponse<RecommendedRemoteResponse> = safeApiCall {
        aigApiInterface.getRecommendedProducts()
    }

}
