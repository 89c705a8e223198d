package com.mobile.products.details.children.reviews

import com.mobile.jdomain.common.Resource

sealed class ReviewsEvent {
    sealed class ResourceEvent(val resource: Resource<Any>) : ReviewsEvent()

    /**
     * Carries a copy of the failed resource from a review fetch.
     */
    data class EventError(val res: Resource<Any>) : ResourceEvent(res)
}
