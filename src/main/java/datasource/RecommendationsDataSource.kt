/*
 * Suspending reads of recommendation data; each result arrives wrapped in BaseResponse, so callers
 * must unwrap it.
 */
package datasource

import com.mobile.newFramework.objects.recommendations.RecommendationsUserRemoteResponse
import com.mobile.newFramework.objects.recommendations.RecommendedRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse

/**
 * Recommendations for the customer.
 */
interface RecommendationsDataSource {
    suspend fun getRecommendationsUser(): BaseResponse<RecommendationsUserRemoteResponse>

    /**
     * Takes no arguments, so any selection happens inside the implementation.
     */
    suspend fun getRecommendedProducts(): BaseResponse<RecommendedRemoteResponse>
}
