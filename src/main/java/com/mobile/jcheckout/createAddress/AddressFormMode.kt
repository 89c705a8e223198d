package com.mobile.jcheckout.createAddress

/**
 * Whether the checkout address form creates a new address or edits an existing one; it decides
 * which submit the form sends.
 */
sealed class AddressFormMode {
    object Create : AddressFormMode()
    object Edit : AddressFormMode()
}
