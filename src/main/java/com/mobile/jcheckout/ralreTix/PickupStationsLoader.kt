package com.mobile.jcheckout.ralreTix

import com.mobile.jdomain.repository.jcheckout.ralreTix.CheckoutRalreTixRepositoryImpl

// Without a city id the stations of the whole region are loaded.
internal suspend fun JCheckoutRalreTixViewModel.loadPickupStations(cityId: Int, regionId: Int) {
    getPickupStationsUseCase.repository.let { repo ->
        (repo as CheckoutRalreTixRepositoryImpl).run {
            // Only exactly 0 selects the region query. Negative ids still go to
            // getPickupStationsByCityId.
            if (cityId == 0) getPickupStationsByRegionId(regionId) else getPickupStationsByCityId(cityId)
        }
    }.collect(PickupStationsCollector(viewModel = this))
}
