package com.mobile.ratereview

import com.mobile.jdomain.common.Resource

sealed class RateReviewState {
    /**
     * Also the state a failed rating returns to.
     */
    object InitialState: RateReviewState()
    data class RatingSuccessState(val rating: Int): RateReviewState()
    object ReviewSuccessState: RateReviewState()
    data class ReviewErrorState(val resource: Resource<Unit>): RateReviewState()
}
