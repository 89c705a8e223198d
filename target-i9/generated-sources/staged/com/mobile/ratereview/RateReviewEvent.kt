package com.mobile.ratereview

import com.mobile.jdomain.common.Resource

sealed class RateReviewEvent {
    /**
     * Posted for every finished rating or review submission, success and error alike.
     */
    data class ShowWarning(val resource: Resource<Unit>) : RateReviewEvent()
}
