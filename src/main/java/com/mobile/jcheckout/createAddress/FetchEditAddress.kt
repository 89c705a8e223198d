package com.mobile.jcheckout.createAddress

import com.mobile.jdomain.repository.jcheckout.createAddress.JCheckoutAddressBookRepository

/**
 * Fetch edit address form
 * Fetches the existing address data and pre-fills the form
 */
internal suspend fun JCheckoutAddressFormViewModel.fetchEditAddress(addressId: Int) {
    (editAddressUseCase.delegate as JCheckoutAddressBookRepository)
        .fetchEditAddress(addressId = addressId)
        .collect(EditAddressFlowCollector(this))
}
