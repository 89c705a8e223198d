package com.mobile.jalrotor.inbox

import com.mobile.jdomain.common.Resource

/**
 * Delivered through SingleEventLiveData to carry one-off actions rather than screen state.
 */
sealed class InboxEvent  {
    sealed class ResourceEvent(open val res: Resource<Any>) : InboxEvent() {
        data class EventError(override val res: Resource<Any>) : ResourceEvent(res)
    }
    data class GoToTarget(val target: String): InboxEvent()
}
