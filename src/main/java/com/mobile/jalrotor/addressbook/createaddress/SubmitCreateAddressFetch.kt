/*
 * Sends a new address to the create-address source and maps the submit stream. Loading posts a
 * loading state. A success posts the server's message as a success effect when one is present,
 * then posts a cities-loading state. An error emits per-field input errors, or a general error
 * effect when there are no validation messages.
 */
package com.mobile.jalrotor.addressbook.createaddress

import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormViewModel as CreateAddressViewModel2
import com.mobile.jdomain.repository.addressbook.AddressBookRepository

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit

/**
 * Submit-create fetch helper (collector + state mapping).
 */
internal suspend fun CreateAddressViewModel2.submitCreateAddress(submit: MyAccountAddressFormSubmit) {
    (createAddressUseCase.source as AddressBookRepository).submitCreateAddress(submit).collect {
        when {
            it.isLoading() -> viewState.postValue(FetchAddressFormResult.FetchAddressFormLoading)
            it.isSuccess() -> {
                // A success without a message posts no success effect, but the state after it is
                // still posted.
                it.message?.let { message ->
                    effects.postValue(CreateAddressEvent.ShowSuccessMessage(message))
                }
                viewState.postValue(FetchAddressFormResult.FetchCitiesLoading)
            }
            it.isError() -> {
                val validationMessages = it.validateMessages
                if (validationMessages != null) {
                    handleAddressFormValidationMessages(validationMessages)
                } else {
                    effects.postValue(
                        CreateAddressEvent.EventResult.EventError(Resource.success(it))
                    )
                }
            }
        }
    }
}
