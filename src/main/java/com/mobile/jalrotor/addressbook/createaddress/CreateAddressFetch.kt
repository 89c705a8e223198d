/*
 * Loads the blank address form from the create-address source and maps each stream emission. A
 * success applies the form and reports its page tracking info, loading posts a loading state, and
 * an error posts a fetch-error effect. The source is cast to the address book repository, so any
 * other source type throws at the cast.
 */
package com.mobile.jalrotor.addressbook.createaddress

import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormViewModel as CreateAddressViewModel2
import com.mobile.jdomain.repository.addressbook.AddressBookRepository

import com.mobile.jdomain.common.Resource

/**
 * Create-address fetch helper (collector + state mapping).
 */
internal suspend fun CreateAddressViewModel2.fetchCreateAddress() {
    (createAddressUseCase.source as AddressBookRepository).fetchCreateAddress().collect {
        when {
            it.isSuccess() -> {
                val addressForm = it.data
                // A success with no data changes nothing: no form is applied and no tracking is
                // sent.
                if (addressForm != null) {
                    applyAddressForm(addressForm)
                    addressForm.pageFormat?.trackingInfo?.let { list ->
                        appTracker.trackCurrentPage(list)
                    }
                }
            }
            it.isLoading() -> viewState.postValue(FetchAddressFormResult.FetchAddressFormLoading)
            it.isError() -> {
                effects.postValue(CreateAddressEvent.EventResult.EventFetchError(Resource.success(it)))
            }
        }
    }
}
