package com.mobile.jcheckout.createAddress

import com.mobile.jdomain.repository.jcheckout.createAddress.JCheckoutAddressBookRepository
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit

/**
 * Submit edit address form
 * Sends the updated form data to edit an address
 */
internal suspend fun JCheckoutAddressFormViewModel.submitEditAddress(
    editAddressFormSubmit: MyAccountAddressFormSubmit
) {
    (editAddressUseCase.delegate as JCheckoutAddressBookRepository)
        .submitEditAddress(addressId, editAddressFormSubmit)
        .collect(SubmitEditAddressFlowCollector(this))
}
