package com.mobile.jcheckout.ralreTix

import com.mobile.jdomain.common.Resource

sealed class RalreTixEvent {

    object EmptyCitiesEvent : RalreTixEvent()

    object ShippingSelectedEvent : RalreTixEvent()

    /**
     * EventError passes res straight through, so resource and res are the same Resource.
     */
    sealed class ResourceEvent(val resource: Resource<*>) : RalreTixEvent() {
        data class EventError(val res: Resource<*>) : ResourceEvent(res)
    }
}
