package recommendation

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.home.RecommendationInfiniteScroll
import kotlinx.coroutines.flow.Flow

/**
 * The home page's endless recommendations, one page per call.
 */
interface RecommendationService {
    suspend fun getRecommendation(page: Int): Flow<Resource<RecommendationInfiniteScroll>>
}
