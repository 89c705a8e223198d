package com.mobile.remote.datasource.remote.pdv

import app.checkout3.ListingService
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient
import parcel.util.Delivery2

class PdvDeliveryRemoteDataSource : ListingService {
    /**
     * A null pair still makes the request, passing null as both arguments.
     */
    override suspend fun fetchDeliveryTime(urlParam: Pair<String, Int>?): BaseResponse<Delivery2?> {
        return safeApiCall {
            ApiClient.getInstance().api.getProductDetailDelivery(urlParam?.first,urlParam?.second)
        }
    }
}
