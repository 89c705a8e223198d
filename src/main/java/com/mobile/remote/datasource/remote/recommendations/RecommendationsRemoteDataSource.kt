/*
 * Fetches user recommendations from the injected AigApiInterface when execute is called, as a
 * CoroutineAction whose result is the BaseResponse from safeApiCall.
 */
package com.mobile.remote.datasource.remote.recommendations

import coroutine.task.CoroutineAction
import com.mobile.newFramework.objects.recommendations.RecommendationsUserRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class RecommendationsRemoteDataSource(
    private val api: AigApiInterface
) : CoroutineAction<BaseResponse<RecommendationsUserRemoteResponse>> {

    override suspend fun execute(): BaseResponse<RecommendationsUserRemoteResponse> {
        // The arguments are fixed, so every execute sends the same request.
        return safeApiCall { api.getRecommendationsUser(1, 15) }
    }
}
