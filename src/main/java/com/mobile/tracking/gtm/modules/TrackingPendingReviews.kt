/*
 * Records opening the pending reviews view under the Ratings & Reviews category, with the pending
 * count as the label.
 */
package com.mobile.tracking.gtm.modules

import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IPendingReviews

object TrackingPendingReviews : IPendingReviews {

    private const val PENDING_REVIEWS_CATEGORY = "Ratings & Reviews"

    private const val PENDING_REVIEW_VIEW_ACTION = "Open"

    override fun trackPendingReviewsView(pendingReviewsCount: Int) {
        // The count is sent as its decimal text, so 5 becomes 5 and zero becomes 0.
        AppTracker.getInstance().trackGenericGaltetiaEvent(PENDING_REVIEWS_CATEGORY, PENDING_REVIEW_VIEW_ACTION, pendingReviewsCount.toString())
    }
}
