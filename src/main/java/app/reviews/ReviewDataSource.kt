package app.reviews

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.ratings.MyRatings
import kotlinx.coroutines.flow.Flow

/**
 * Every operation reports its progress and outcome as a Flow of Resource.
 */
interface ReviewDataSource {
    suspend fun submitProductReview(
        sku: String,
        rate: Int,
        title: String,
        comment: String,
        name: String
    ): Flow<Resource<Unit>>
    suspend fun submitRating(rating: Int, sku: String): Flow<Resource<Unit>>
    suspend fun getPendingReviews(): Flow<Resource<MyRatings>>
}
