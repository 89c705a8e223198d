package com.mobile.view.addresses.editaddress

import android.content.ContentValues

sealed class EditAddressAction {
    /**
     * The id goes to the repository as the string parameter "id".
     */
    data class GetEditAddressForm(val addressId: Int): EditAddressAction()
    data class EditAddress(val values: ContentValues): EditAddressAction()
}
