/*
 * Loads the details of one order through the injected AigApiInterface and always tags the request
 * with "android" as the platform.
 */
package com.mobile.remote.datasource.remote.orders

import com.mobile.newFramework.objects.orders.newOrders.OrderDetailsRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import orders.service.OrderDetailsService

class OrderDetailsRemoteDataSource(private val api: AigApiInterface) : OrderDetailsService {

    /**
     * Passes orderId unchanged, together with the fixed "android" value, and returns the result as
     * safeApiCall gives it.
     */
    override suspend fun getOrderDetails(orderId: Long): BaseResponse<OrderDetailsRemoteResponse> = safeApiCall {
        api.getOrderDetails(orderId, "android")
    }
}
