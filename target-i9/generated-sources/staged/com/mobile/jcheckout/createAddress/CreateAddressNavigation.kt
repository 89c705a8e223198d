package com.mobile.jcheckout.createAddress

/**
 * Close and back press are separate objects, so handlers can tell the two exits apart.
 */
sealed class CreateAddressNavigation {

    object OnCloseClicked: CreateAddressNavigation()

    object OnBackPressed: CreateAddressNavigation()
}
