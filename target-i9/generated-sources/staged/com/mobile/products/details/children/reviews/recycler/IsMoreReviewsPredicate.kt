package com.mobile.products.details.children.reviews.recycler

/**
 * A [Function1] used for searching a [ViewType.MoreReviews] inside
 * a [List] of [ViewType]s.
 */
internal object IsMoreReviewsPredicate : (ViewType) -> Boolean {
    /**
     * True only for the MoreReviews object, for use with removeAll.
     */
    override fun invoke(viewType: ViewType): Boolean {
        return viewType is ViewType.MoreReviews
    }
}
