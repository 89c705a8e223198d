/*
 * Loads the status of one order through the injected AigApiInterface, with the call wrapped in
 * safeApiCall.
 */
package com.mobile.remote.datasource.remote.orders

import com.mobile.newFramework.objects.orders.newOrders.OrderStatusRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import orders.service.OrderStatusService

class OrderStatusRemoteDataSource(private val api: AigApiInterface) : OrderStatusService {

    /**
     * Unlike getOrderDetails, this sends no platform value; only orderId is passed to
     * getOrderStatus.
     */
    override suspend fun getOrderStatus(orderId: Long): BaseResponse<OrderStatusRemoteResponse> = safeApiCall {
        api.getOrderStatus(orderId)
    }
}
