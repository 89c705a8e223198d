/*
 * Implements OrderSuccessRemoteSource by passing an order id unchanged to the checkout
 * order-success endpoint of AigApiInterface, with the call run inside safeApiCall.
 */
package com.mobile.remote.datasource.request.jcheckout

import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import app.checkout.model.OrderSuccessResponse
import wl.OrderSuccessRemoteSource

class OrderSuccessRemoteDataSource(private val aigApiInterface: AigApiInterface) : OrderSuccessRemoteSource {

    override suspend fun getOrderSuccess(orderId: String): BaseResponse<OrderSuccessResponse> {
        return safeApiCall { aigApiInterface.getCheckoutOrderSuccess(orderId) }
    }

}
