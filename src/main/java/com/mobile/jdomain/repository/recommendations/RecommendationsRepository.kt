/*
 * Serves product recommendations in two ways: direct calls to the recommendations strategy
 * endpoint through the API interface, and a user recommendations data source run as a flow. The
 * two strategy methods send the same request except for the strategy name, and pass the result
 * through safeApiCall and then toResource. The companion lazily builds one shared instance from
 * the ApiClient service for callers that do not inject it.
 */
package com.mobile.jdomain.repository.recommendations

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.jdomain.common.toResource
import com.mobile.newFramework.objects.recommendations.RecommendationsStrategyRemoteResponse
import com.mobile.newFramework.objects.recommendations.RecommendationsUserRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import com.mobile.remote.datasource.remote.recommendations.RecommendationsRemoteDataSource
import coroutine.task.CoroutineAction
import network.ApiClient
import recommendations2.RecommendationsService
import kotlinx.coroutines.flow.Flow

class RecommendationsRepository(
    recommendationsUserDataSource: RecommendationsRemoteDataSource,
    private val api: AigApiInterface,
) : RecommendationsService {
    /**
     * The constructor argument is kept only through its CoroutineAction view, so execute is the
     * only thing this class calls on it.
     */
    private val recommendationsUserDataSource:
        CoroutineAction<BaseResponse<RecommendationsUserRemoteResponse>> = recommendationsUserDataSource

    companion object Provider {
        private var instance: RecommendationsService? = null

        /** The shared repository, for callers that read it as a value. */
        @get:JvmName("sharedRepository")
        val repository: RecommendationsService
            get() = getRepository()

        @Deprecated("use hilt to inject this")
        fun getRepository(): RecommendationsService =
            instance ?: synchronized(this) {
                instance ?: RecommendationsRepository(
                    RecommendationsRemoteDataSource(ApiClient.getInstance().service),
                    ApiClient.getInstance().service,
                ).also { instance = it }
            }
    }

    /**
     * Requests the "bought-together" strategy for the given sku and type.
     */
    override suspend fun getRecommendations(
        sku: String,
        type: String,
    ): Resource<RecommendationsStrategyRemoteResponse> =
        toResource {
            safeApiCall {
                api.getRecommendationsStrategy(
                    "bought-together",
                    sku,
                    type,
                )
            }
        }

    /**
     * Runs the data source inside performRequestData, which returns the response as a Flow of
     * Resource values.
     */
    override suspend fun observeRecommendationsStrategy(): Flow<Resource<RecommendationsUserRemoteResponse>> =
        performRequestData {
            // A source that answers nothing counts as a failed request.
            recommendationsUserDataSource.execute() ?: BaseResponse()
        }

    /**
     * Sends the same request as getRecommendations, with "viewed-together" instead of
     * "bought-together" as the strategy name.
     */
    override suspend fun getRecommendationsFallback(
        sku: String,
        type: String,
    ): Resource<RecommendationsStrategyRemoteResponse> =
        toResource {
            safeApiCall {
                api.getRecommendationsStrategy(
                    "viewed-together",
                    sku,
                    type,
                )
            }
        }
}
