package app.reviews

import kotlinx.coroutines.flow.Flow

/**
 * Every operation reports its progress and outcome as a Flow of ReviewState.
 */
interface ReviewDataSource {
    suspend fun submitProductReview(
        sku: String,
        rating: Int,
        title: String,
        content: String,
        countryId: String
    ): Flow<ReviewState>
    suspend fun fetchReviewsPage(page: Int, startFrom: String): Flow<ReviewState>
    suspend fun getPendingReviews(): Flow<ReviewState>
}
