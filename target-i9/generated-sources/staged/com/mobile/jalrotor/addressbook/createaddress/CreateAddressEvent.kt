package com.mobile.jalrotor.addressbook.createaddress

import com.mobile.jdomain.common.Resource

sealed class CreateAddressEvent {

    // Event to show error message for input form fields
    data class ShowInputError(val inputField: AddressFieldKey, val errorMessage: String?): CreateAddressEvent()

    //  Event to show Empty Error for mandatory input form fields
    data class ShowEmptyMandatoryInputError(val inputField: AddressFieldKey, val inputLabel: String?): CreateAddressEvent()

    // Event to show a success message
    data class ShowSuccessMessage(val message: String): CreateAddressEvent()

    /**
     * res is open so each subtype can redeclare it as its own property, which brings res into its
     * equals, hashCode and copy.
     */
    sealed class EventResult(open val res: Resource<*>): CreateAddressEvent() {
        data class EventError(override val res: Resource<*>): EventResult(res)

        data class EventFetchError(override val res: Resource<*>): EventResult(res)
    }

}
