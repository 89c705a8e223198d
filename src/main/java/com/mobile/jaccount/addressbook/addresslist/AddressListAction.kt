/*
 * Lists the user and screen actions the address list can send. Each one carries only the address
 * id or the UI models that its handler needs.
 */
package com.mobile.jaccount.addressbook.addresslist

import addresslist.AddressListInnerAddressUiModel as AddressInnerUiModel
import addresslist.AddressListUiModel

sealed class AddressListAction {
    data class OnEditAddressButtonClick(val addressId: Int) : AddressListAction()
    data class OnMakeDefaultButtonClick(val addressId: Int) : AddressListAction()

    /**
     * Carries the tapped address and the whole list model, not just an id.
     */
    data class OnAddressDeleteButtonClick(val address: AddressInnerUiModel, val uiModel: AddressListUiModel) : AddressListAction()

    object OnAddAddressClick : AddressListAction()
    data class DeleteAddress(val addressId: Int) : AddressListAction()
    object OnBackClick : AddressListAction()
    object OnRetryClick : AddressListAction()
    object OnScreenShown : AddressListAction()
    /**
     * The position defaults to 0, meaning fetching from the top of the list.
     */
    data class FetchAddresses(val lastCompletelyVisibleItemPosition: Int = 0) : AddressListAction()
}
