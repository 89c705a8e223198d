package com.mobile.remote.datasource.remote.pdv

import app.checkout3.ListingService
import com.mobile.newFramework.objects.productsmodule.delivery.Delivery
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient

class PdvDeliveryRemoteDataSource : ListingService {
    /**
     * The pair is (sku, city id); the delivery answer is mapped to the domain model.
     */
    override suspend fun fetchListings(listOfPair: Pair<String, Int>): BaseResponse<Delivery> {
        val response = safeApiCall {
            ApiClient.getInstance().api.getProductDetailDelivery(listOfPair.first, listOfPair.second)
        }
        return BaseResponse(response, response.metadata?.toDomainDelivery(), response.data?.toDomainDelivery())
    }
}
