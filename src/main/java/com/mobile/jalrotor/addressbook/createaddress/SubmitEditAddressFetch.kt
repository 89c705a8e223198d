/*
 * Sends an edited address through the edit-address repository and maps the submit stream the same
 * way the create submit does, with the same loading, success and error outcomes. The target
 * address comes from the view model's editAddressId, not from a parameter, so that value must
 * already hold the address being edited when this runs.
 */
package com.mobile.jalrotor.addressbook.createaddress

import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormViewModel as CreateAddressViewModel2
import com.mobile.jdomain.repository.addressbook.AddressBookRepository

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit

/**
 * Submit-edit fetch helper (collector + state mapping).
 */
internal suspend fun CreateAddressViewModel2.submitEditAddress(submit: MyAccountAddressFormSubmit) {
    (editAddressUseCase.repository as AddressBookRepository).submitEditAddress(editAddressId, submit).collect {
        when {
            it.isLoading() -> viewState.postValue(FetchAddressFormResult.FetchAddressFormLoading)
            it.isSuccess() -> {
                it.message?.let { message ->
                    effects.postValue(CreateAddressEvent.ShowSuccessMessage(message))
                }
                viewState.postValue(FetchAddressFormResult.FetchCitiesLoading)
            }
            it.isError() -> {
                val validationMessages = it.validateMessages
                // When validation messages are present, only field errors are emitted, with no
                // general error effect, unlike the edit-form fetch.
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
