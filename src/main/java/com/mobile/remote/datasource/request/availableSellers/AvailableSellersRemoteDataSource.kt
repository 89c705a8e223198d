package com.mobile.remote.datasource.request.availableSellers

import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import app.pages.AvailableSellersRemoteSource

class AvailableSellersRemoteDataSource(
    private val aigApiInterface: AigApiInterface,
) : AvailableSellersRemoteSource {

    override suspend fun getAvailableSellersSuccess(productId: Int, country: String): Any? = safeApiCall {
        // The interface takes country before productId, so the two arguments are passed on in
        // swapped order.
        aigApiInterface.getAvailableSellersSuccess(country, productId)
    }
}
