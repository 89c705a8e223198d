package com.mobile.jcheckout.address

import com.mobile.newFramework.objects.addresses.checkout.Address

sealed class SelectAddressAction {
    /**
     * Position defaults to 0, which passes the scroll check only while few addresses are loaded.
     */
    data class FetchAddresses(val lastCompletelyVisibleItemPosition: Int = 0) : SelectAddressAction()
    /**
     * Only shows skeletons during a running fetch.
     */
    object LoadMore : SelectAddressAction()
    object CreateAddressClick : SelectAddressAction()
    data class OnEditAddressClick(val addressId: Int) : SelectAddressAction()
    object Refresh : SelectAddressAction()
    data class SubmitSelectedAddress(val address: Address) : SelectAddressAction()
}
