package com.mobile.jaccount.addressbook.addresslist

import com.mobile.jdomain.common.Resource

sealed class AddressListEvent {

    object GoToAddAddress : AddressListEvent()
    data class GoToEditAddress(val addressId: Int) : AddressListEvent()

    /**
     * The id is a String here, while AddressListAction uses Int. The delete dialog reads its id
     * with getString.
     */
    data class GoToDeleteAddressConfirmationDialog(
        val addressId: String,
        val title: String?,
        val message: String?,
        val deleteLabel: String?,
    ) : AddressListEvent()

    sealed class ResourceEvent : AddressListEvent() {
        data class EventError(val res: Resource<*>) : ResourceEvent()
    }
}
