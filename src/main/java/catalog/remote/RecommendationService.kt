/*
 * Suspending remote call that fetches one page of recommendations, chosen by page number, wrapped
 * in a base response.
 */
package catalog.remote

import com.mobile.newFramework.objects.home.RecommendationInfiniteScroll
import com.mobile.newFramework.pojo.BaseResponse

interface RecommendationService {
    suspend  fun getRecommendation(pageNumber: Int): BaseResponse<RecommendationInfiniteScroll>
}
