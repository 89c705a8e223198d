package com.mobile.jcheckout.createAddress

import com.mobile.jdomain.repository.jcheckout.createAddress.JCheckoutAddressBookRepository

/**
 * Fetch create address form
 */
internal suspend fun JCheckoutAddressFormViewModel.fetchCreateAddress() {
    (createAddressUseCase.repository as JCheckoutAddressBookRepository)
      .fetchCreateAddress()
      .collect(CreateAddressFlowCollector(this))
}
