package com.mobile.products.details.children.reviews.recycler

/**
 * A [Function1] used for searching a [ViewType.ReviewItem] inside
 * a [List] of [ViewType]s.
 */
internal object IsReviewItemPredicate : (ViewType) -> Boolean {
    /**
     * True only for the ReviewItem object, for use with removeAll.
     */
    override fun invoke(viewType: ViewType): Boolean {
        return viewType is ViewType.ReviewItem
    }
}
