/*
 * Fetches the cancellation form for one order through the injected AigApiInterface, always sending
 * "android" as the platform value.
 */
package com.mobile.remote.datasource.remote.orders

import com.mobile.newFramework.objects.orders.newOrders.cancellation.CancellationOrderRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import orders.service.CancellationService

class CancellationOrderFormRemoteDataSource(private val api: AigApiInterface) : CancellationService {

    /**
     * Passes orderId unchanged to fetchCancellationOrderForm and returns its result as wrapped by
     * safeApiCall.
     */
    override suspend fun cancelOrder(
        orderId: Long
    ): BaseResponse<CancellationOrderRemoteResponse> = safeApiCall { api.fetchCancellationOrderForm(orderId, "android") }
}
