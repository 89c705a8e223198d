/*
 * Lists the states the create-address view model posts: form loaded or failed, address created or
 * rejected with validation details, and a shared loading state.
 */
package com.mobile.view.addresses.createaddress

import com.mobile.newFramework.forms.Form

sealed class CreateAddressState {

    data class CreateAddressSuccess(val successMessage: String) : CreateAddressState()
    data class CreateAddressError(
        val errorCode: Int,
        val validateMessages: Map<String, String>,
        val validateMessage: String
    ) : CreateAddressState()

    data class GetCreateAddressFormSuccess(val form: Form) : CreateAddressState()
    object GetCreateAddressFormError : CreateAddressState()
    object Loading : CreateAddressState()
}
