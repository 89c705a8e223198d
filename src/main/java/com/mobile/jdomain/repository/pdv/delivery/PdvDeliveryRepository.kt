package com.mobile.jdomain.repository.pdv.delivery

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.pdv.PdvDeliveryRemoteDataSource
import zennorel.PairFlowProvider
import app.checkout3.ListingService

class PdvDeliveryRepository(pdvDeliveryDataSource: PdvDeliveryRemoteDataSource) : PairFlowProvider {

    private val deliveryDataSource: ListingService

    init {
        deliveryDataSource = pdvDeliveryDataSource
    }

    /**
     * The pair is handed to fetchListings unchanged. No validation or mapping happens here.
     */
    override suspend fun fetchDeliveryTime(mapRequest: Pair<String, Int>) = performRequestData {
        deliveryDataSource.fetchListings(mapRequest)
    }
}
