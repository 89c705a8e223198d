package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Track Pending Reviews Section
 */
interface IPendingReviews {

    /**
     * AT Internet tracking - number of pending reviews
     *
     */
    fun trackPendingReviewsView(pendingReviewsList: Int)
}
