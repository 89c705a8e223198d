/*
 * Defines the states the edit-address view model posts: form loaded, loading, bare failure, saved,
 * and a validation error with its details.
 */
package com.mobile.view.addresses.editaddress

import com.mobile.newFramework.forms.Form

sealed class EditAddressState {
    data class GetEditAddressFormSuccess(val form: Form): EditAddressState()
    object EditAddressLoading: EditAddressState()
    object EditAddressFailure: EditAddressState()
    object EditAddressSuccess: EditAddressState()
    /**
     * Holds the per-field messages alongside one joined text built from them, so a view can show
     * either.
     */
    data class EditAddressError(
            val errorCode: Int,
            val validateMessages: Map<String, String>,
            val validateMessage: String
    ): EditAddressState()
}
