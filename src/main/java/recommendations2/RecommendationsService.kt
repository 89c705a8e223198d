package recommendations2

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.recommendations.RecommendationsStrategyRemoteResponse

import kotlinx.coroutines.flow.Flow

/**
 * The strategy is observed as a Flow, while each remote fetch returns a Resource wrapping the raw
 * remote response.
 */
interface RecommendationsService {

    suspend fun observeRecommendationsStrategy(): Flow<RecommendationsStrategy>
    suspend fun getRecommendations(pageId: String, endpoint: String): Resource<RecommendationsStrategyRemoteResponse>
    suspend fun getRecommendationsFallback(pageId: String, endpoint: String): Resource<RecommendationsStrategyRemoteResponse>

}
