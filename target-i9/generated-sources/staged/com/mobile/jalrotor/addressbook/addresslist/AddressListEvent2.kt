package com.mobile.jalrotor.addressbook.addresslist

import addresslist.AddressListUiModel
import com.mobile.jdomain.common.Resource

/**
 * Sealed, so a when expression over these events must cover every subtype, and adding one forces
 * each such when to handle it.
 */
sealed class AddressListEvent2 {

    object AddressListRefresh: AddressListEvent2()

    object ShowLoading: AddressListEvent2()

    object RetryFetchAddresses: AddressListEvent2()

    data class FetchAddressesError(val res: Resource<Any>): AddressListEvent2()

    data class FetchAddressesSuccess(val addressListUiModel: AddressListUiModel?): AddressListEvent2()

    /**
     * All empty-state texts are nullable, so any of them may be absent when rendered.
     */
    data class FetchAddressesEmpty(
            val title: String?,
            val description: String?,
            val cta: String?,
            val actionBarTitle: String?
    ): AddressListEvent2()

    data class DeleteAddressError(val res: Resource<Any>): AddressListEvent2()

    data class DeleteAddressSuccess(val message: String?): AddressListEvent2()

    data class MakeDefaultAddressError(val res: Resource<Any>): AddressListEvent2()

    data class MakeDefaultAddressSuccess(val message: String?): AddressListEvent2()

}
