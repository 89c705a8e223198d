package com.mobile.jalrotor.addressbook.createaddress

/**
 * Neither destination carries arguments, so each is a single shared object.
 */
sealed class CreateAddressNavigation {

    object NavigateToSuccess: CreateAddressNavigation()

    object NavigateBack: CreateAddressNavigation()
}
