package com.mobile.jalrotor.ratingsandreviews.pendingreviews

import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.products.details.ProductPreview

/**
 * One-off outcomes for the pending-reviews screen: show progress or an error, open a product page
 * or a review. Last-viewed products are carried as a nested state, which fetchPendingReviews posts
 * when the pending list is empty.
 */
sealed class PendingReviewsEffect {
    object ShowProgress : PendingReviewsEffect()

    data class GoToPDV(val product: ProductPreview) : PendingReviewsEffect()

    data class GoToReview(val quickRating: QuickRating) : PendingReviewsEffect()

    object ShowError : PendingReviewsEffect()

    sealed class LastViewedState : PendingReviewsEffect() {
        /**
         * Posted both while loading and when the last-viewed list is null or empty.
         */
        object LastViewedLoading : LastViewedState()
        data class LastViewedLoaded(val lastViewedProducts: List<ProductRegular>) :
            LastViewedState()
    }
}
