package com.mobile.jcheckout.createAddress

import com.mobile.jdomain.repository.jcheckout.createAddress.JCheckoutAddressBookRepository

/**
 * Fetch cities by region ID
 */
internal suspend fun JCheckoutAddressFormViewModel.fetchCitiesByRegion(regionId: String) {
    (createAddressUseCase.repository as JCheckoutAddressBookRepository)
      .fetchCitiesByRegionId(regionId)
      .collect(CitiesFlowCollector(this))
}
