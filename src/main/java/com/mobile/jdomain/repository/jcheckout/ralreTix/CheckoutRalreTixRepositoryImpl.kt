/*
 * Implements CheckoutRalreTixContract over CheckoutRalreTixRemoteDataSource, and each method runs
 * one data source call inside performRequestData. Lookups go by region id, by city id, or fetch
 * regions, cities and pickup stations together, while setRalreTixById submits a SetRalreTixModel.
 * The class holds no state besides the data source.
 */
package com.mobile.jdomain.repository.jcheckout.ralreTix

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.jcheckout.ralreTix.CheckoutRalreTixRemoteDataSource
import com.mobile.remote.model.jcheckout.ralreTix.SetRalreTixModel
import ralretix.CheckoutRalreTixContract

class CheckoutRalreTixRepositoryImpl(
    private val checkoutRalreTixDataSource: CheckoutRalreTixRemoteDataSource
) : CheckoutRalreTixContract {
    override suspend fun getCitiesByRegionId(regionId: Int) = performRequestData {
        checkoutRalreTixDataSource.getCitiesByRegionId(regionId)
    }

    /**
     * Pickup stations can be looked up by a city id here or by a whole region id below, and both
     * Int ids are forwarded unchanged.
     */
    override suspend fun getPickupStationsByCityId(cityId: Int) = performRequestData {
        checkoutRalreTixDataSource.getPickupStationsByCityId(cityId)
    }

    override suspend fun getPickupStationsByRegionId(regionId: Int) = performRequestData {
        checkoutRalreTixDataSource.getPickupStationsByRegionId(regionId)
    }

    override suspend fun getRegionsCitiesAndPickupStations() = performRequestData {
        checkoutRalreTixDataSource.getRegionsCitiesAndPickupStations()
    }

    override suspend fun setRalreTixById(ralreTix: SetRalreTixModel) =
        performRequestData {
            checkoutRalreTixDataSource.setRalreTixById(ralreTix)
        }
}
