package com.mobile.remote.datasource.request.availableSellers

import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import app.pages.AvailableSellersRemoteSource

class AvailableSellersRemoteDataSource(
    private val aigApiInterface: AigApiInterface,
) : AvailableSellersRemoteSource {

    override suspend fun loadPage(offset: Int, catalogConfigId: String) = safeApiCall {
        // The interface takes the sku before the offset, so the two arguments are passed on in
        // swapped order.
        aigApiInterface.getAvailableSellersSuccess(catalogConfigId, offset)
    }
}
