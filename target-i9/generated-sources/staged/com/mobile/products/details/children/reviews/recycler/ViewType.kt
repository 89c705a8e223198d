package com.mobile.products.details.children.reviews.recycler

/**
 * A sealed class which represents all the [ViewHolder] types we use.
 */
sealed class ViewType(
    val viewType: Int
) {
    /**
     * Used to create a [RatingSectionHolder].
     */
    object RatingSection : ViewType(0)

    /**
     * Used to create a [ReviewItemHolder].
     */
    object ReviewItem : ViewType(1)

    /**
     * Used to create a [NoReviewsHolder].
     */
    object NoReviews : ViewType(2)

    /**
     * Used to create a [MoreReviewsHolder].
     */
    object MoreReviews : ViewType(3)

    /**
     * Used to create a [ReviewsSectionHolder].
     */
    object ReviewsSection : ViewType(4)

    /**
     * Used when trying to create a View and passing an unknown
     * ViewType.
     */
    internal object UnknownViewType : ViewType(-1)
}
