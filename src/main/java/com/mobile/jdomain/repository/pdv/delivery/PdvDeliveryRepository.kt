package com.mobile.jdomain.repository.pdv.delivery

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.pdv.PdvDeliveryRemoteDataSource
import zennorel.PairFlowProvider
import app.checkout3.ListingService

class PdvDeliveryRepository(remoteDataSource: PdvDeliveryRemoteDataSource) : PairFlowProvider {

    private val deliveryDataSource: ListingService

    init {
        deliveryDataSource = remoteDataSource
    }

    /**
     * The (sku, city id) pair is handed to fetchListings unchanged. No validation or mapping
     * happens here; a missing city goes out as no city.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun observePairs(pair: Pair<*, *>) = performRequestData {
        deliveryDataSource.fetchListings(pair as Pair<String, Int>)
    }
}
