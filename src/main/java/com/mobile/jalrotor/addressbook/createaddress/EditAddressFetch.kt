/*
 * Loads an existing address into the form by its id through the edit-address repository, handling
 * loading and success the way the create-form fetch does. Unlike that fetch, an error can still
 * carry form data, which is applied. Per-field validation messages on the error decide between a
 * general error effect plus field errors and a plain fetch-error effect.
 */
package com.mobile.jalrotor.addressbook.createaddress

import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormViewModel as CreateAddressViewModel2
import com.mobile.jdomain.repository.addressbook.AddressBookRepository

import com.mobile.jdomain.common.Resource

/**
 * Edit-address fetch helper (collector + state mapping).
 */
internal suspend fun CreateAddressViewModel2.fetchEditAddress(addressId: Int) {
    (editAddressUseCase.repository as AddressBookRepository).fetchEditAddress(addressId).collect {
        when {
            it.isSuccess() -> {
                val addressForm = it.data
                if (addressForm != null) {
                    applyAddressForm(addressForm)
                    addressForm.pageFormat?.trackingInfo?.let { list ->
                        appTracker.trackCurrentPage(list)
                    }
                }
            }
            it.isLoading() -> viewState.postValue(FetchAddressFormResult.FetchAddressFormLoading)
            it.isError() -> {
                // Form data that arrives with an error is applied first, but without the page
                // tracking that a success sends.
                val addressForm = it.data
                if (addressForm != null) {
                    applyAddressForm(addressForm)
                }

                val validationMessages = it.validateMessages
                if (validationMessages != null) {
                    effects.postValue(
                        CreateAddressEvent.EventResult.EventError(Resource.success(it))
                    )
                    // The general error effect is posted before the field errors are emitted, one
                    // per validation message.
                    handleAddressFormValidationMessages(validationMessages)
                } else {
                    effects.postValue(
                        CreateAddressEvent.EventResult.EventFetchError(Resource.success(it))
                    )
                }
            }
        }
    }
}
