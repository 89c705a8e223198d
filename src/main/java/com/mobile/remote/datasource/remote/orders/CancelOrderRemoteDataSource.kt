/*
 * Sends an order action through the injected AigApiInterface, wrapped in safeApiCall and tagged
 * with LogLevel.CENSORED.
 */
package com.mobile.remote.datasource.remote.orders

import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.interceptors.LogLevel
import orders.service.OrderActionService

class CancelOrderRemoteDataSource(private val api: AigApiInterface) : OrderActionService {

    override suspend fun performAction(action: Int, orderId: Long, reason: String?) =
        safeApiCall {
            // The argument order differs from performAction: orderId comes before action here, and
            // reason may be null.
            api.cancelOrder(orderId, action, reason, LogLevel.CENSORED)
        }
}
