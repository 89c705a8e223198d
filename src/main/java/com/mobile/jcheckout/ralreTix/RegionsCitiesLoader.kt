package com.mobile.jcheckout.ralreTix

import com.mobile.jdomain.repository.jcheckout.ralreTix.CheckoutRalreTixRepositoryImpl

internal suspend fun JCheckoutRalreTixViewModel.loadRegionsCitiesAndRalreTix() {
    // As in the other loaders, any repository other than CheckoutRalreTixRepositoryImpl
    // throws here.
    getRegionsCitiesAndPickupStationsUseCase.repository.let { repo ->
        (repo as CheckoutRalreTixRepositoryImpl).getRegionsCitiesAndPickupStations()
    }.collect(RegionsCitiesCollector(viewModel = this))
}
