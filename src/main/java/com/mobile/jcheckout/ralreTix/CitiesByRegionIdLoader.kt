/*
 * Fetches the cities of one region through the cities use case's repository and passes each
 * emission to CitiesByRegionIdCollector, which updates this view model.
 */
package com.mobile.jcheckout.ralreTix

import com.mobile.jdomain.repository.jcheckout.ralreTix.CheckoutRalreTixRepositoryImpl

internal suspend fun JCheckoutRalreTixViewModel.loadCitiesByRegionId(regionId: Int) {
    // A repository that is not CheckoutRalreTixRepositoryImpl throws ClassCastException.
    getCitiesUseCase.repository.let { repById ->
        (repById as CheckoutRalreTixRepositoryImpl).getCitiesByRegionId(regionId = regionId)
    }.collect(CitiesByRegionIdCollector(viewModel = this))
}
