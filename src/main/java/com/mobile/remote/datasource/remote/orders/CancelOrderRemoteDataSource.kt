package com.mobile.remote.datasource.remote.orders

import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.interceptors.LogLevel
import orders.service.OrderActionService

class CancelOrderRemoteDataSource(private val api: AigApiInterface) : OrderActionService {

    override suspend fun cancelOrder(orderId: Int, customerId: Long, reason: String) =
        safeApiCall {
            // The api takes reason before customerId, which differs from this method's parameter
            // order.
            api.cancelOrder(orderId, reason, customerId, LogLevel.CENSORED)
        }
}
