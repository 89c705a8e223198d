/*
 * Fetches one page of open orders through the injected AigApiInterface, with the call wrapped in
 * safeApiCall.
 */
package com.mobile.remote.datasource.remote.orders

import com.mobile.newFramework.objects.orders.newOrders.OrdersRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import orders.service.OpenOrdersService

class OpenOrdersRemoteDataSource(private val api: AigApiInterface) : OpenOrdersService {

    /**
     * The page number is passed through unchanged, and no range check is made on it here.
     */
    override suspend fun fetchOpenOrders(page: Int): BaseResponse<OrdersRemoteResponse> = safeApiCall {
        api.fetchOpenOrders(page)
    }
}
