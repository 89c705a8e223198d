package recommendations2

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.recommendations.RecommendationsStrategyRemoteResponse
import com.mobile.newFramework.objects.recommendations.RecommendationsUserRemoteResponse

import kotlinx.coroutines.flow.Flow

/**
 * The user's recommendations are observed as a Flow, while each strategy fetch for a product
 * (bought together, viewed together as the fallback) returns a Resource wrapping the raw remote
 * response. type names the page that shows them, such as "pdp" or "checkout_success".
 */
interface RecommendationsService {

    suspend fun observeRecommendationsStrategy(): Flow<Resource<RecommendationsUserRemoteResponse>>
    suspend fun getRecommendations(sku: String, type: String): Resource<RecommendationsStrategyRemoteResponse>
    suspend fun getRecommendationsFallback(sku: String, type: String): Resource<RecommendationsStrategyRemoteResponse>

}
