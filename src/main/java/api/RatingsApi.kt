/*
 * Suspending calls that load pending reviews and send a rating or a review as string key-value
 * parameters.
 */
package api

import com.mobile.newFramework.objects.ratings.MyRatings
import com.mobile.newFramework.pojo.BaseResponse

interface RatingsApi {
    suspend fun getPendingReviews(): BaseResponse<MyRatings>

    suspend fun submitRating(params: Map<String, String>): BaseResponse<Unit>

    suspend fun submitReview(params: Map<String, String>): BaseResponse<Unit>
}
