package review

import app.reviews.ReviewDataSource

/**
 * Hands the rate-and-review screen the reviews repository it sends written reviews with.
 */
class SubmitReviewUseCase(@JvmField val repository: ReviewDataSource)
