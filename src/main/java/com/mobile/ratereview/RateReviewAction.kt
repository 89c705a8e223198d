/*
 * Requests accepted by RateReviewViewModel.handleAction: submit a rating or review for a SKU, or
 * track the rating form.
 */
package com.mobile.ratereview

import com.mobile.newFramework.objects.product.reviews.ProductReviewComment

sealed class RateReviewAction {
    data class SubmitRating(val sku: String, val rating: Int) : RateReviewAction()
    data class SubmitReview(val sku: String, val review: ProductReviewComment) : RateReviewAction()
    object TrackRatingForm: RateReviewAction()
}
