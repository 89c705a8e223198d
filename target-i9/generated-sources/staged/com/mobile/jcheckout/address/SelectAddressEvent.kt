package com.mobile.jcheckout.address

sealed class SelectAddressEvent {
    abstract class ErrorEvent : SelectAddressEvent() {
        data class EventError(val res: String) : ErrorEvent()
    }

    object NavigateToCreateAddress : SelectAddressEvent()
    data class GoToEditAddress(val addressId: Int) : SelectAddressEvent()
    /**
     * The message is an empty string when the response has none.
     */
    data class SubmitSelectedAddressSuccess(val message: String) : SelectAddressEvent()
    data class SubmitSelectedAddressError(val message: String) : SelectAddressEvent()
}
