package com.mobile.jcheckout.createAddress

import com.mobile.jdomain.repository.jcheckout.createAddress.JCheckoutAddressBookRepository
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit

/**
 * Submit create address form
 * Sends the form data to create a new address
 */
internal suspend fun JCheckoutAddressFormViewModel.submitCreateAddress(
    createAddressFormSubmit: MyAccountAddressFormSubmit
) {
    (createAddressUseCase.repository as JCheckoutAddressBookRepository)
        .submitCreateAddress(createAddressFormSubmit)
        .collect(SubmitCreateAddressFlowCollector(this))
}
