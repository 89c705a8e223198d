package com.mobile.view.addresses.createaddress

import android.content.ContentValues

sealed class CreateAddressAction {

    /**
     * Entries are converted to a string map before being sent.
     */
    data class CreateAddress(val values: ContentValues) : CreateAddressAction()

    object GetCreateAddressForm : CreateAddressAction()
}
