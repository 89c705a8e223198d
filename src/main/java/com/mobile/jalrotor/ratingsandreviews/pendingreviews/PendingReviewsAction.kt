package com.mobile.jalrotor.ratingsandreviews.pendingreviews

import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.products.details.ProductPreview

/**
 * Actions the pending-reviews screen sends: dismiss, retry, open a product page, open a review for
 * a quick rating, or view all.
 */
sealed class PendingReviewsAction {
     object Dismiss : PendingReviewsAction()

     object Retry : PendingReviewsAction()

     data class NavigateToPDV(val product: ProductPreview) : PendingReviewsAction()

     data class NavigateToReview(val quickRating: QuickRating) : PendingReviewsAction()

    object ViewAll : PendingReviewsAction()
}
