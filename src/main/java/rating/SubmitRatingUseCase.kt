package rating

import app.reviews.ReviewDataSource

/**
 * Hands the rate-and-review screen the reviews repository it rates products with.
 */
class SubmitRatingUseCase(@JvmField val repository: ReviewDataSource)
