/*
 * Implements ProductFlowApi over a pickup data source, each method wrapping one call in
 * performRequestData: fetchAll gets regions, fetchBySku cities, searchWithFilters checkout steps,
 * fetchById pickup stations.
 */
package com.mobile.jdomain.repository.pickup

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.pickup.PickupRemoteDataSource
import productflow.ProductFlowApi

class PickupRepository(private val remoteDataSource: PickupRemoteDataSource) : ProductFlowApi {

    override suspend fun fetchAll() = performRequestData {
        remoteDataSource.getRegions()
    }

    override suspend fun fetchBySku(id: String) = performRequestData {
        remoteDataSource.getCities(id)
    }

    /**
     * Arguments are forwarded in the same order: region, city, then id.
     */
    override suspend fun searchWithFilters(idRegion: String, idCity: String, id: String) = performRequestData {
        remoteDataSource.getCheckoutSteps(idRegion, idCity, id)
    }

    override suspend fun fetchById(id: String) = performRequestData {
        remoteDataSource.getPickupStations(id)
    }

}
