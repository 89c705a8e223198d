/*
 * Places the order at the end of multi-step checkout and reads that final step, both through the
 * injected AigApiInterface and each wrapped in safeApiCall.
 */
package com.mobile.remote.datasource.remote.orderSummary

import ordersummary.OrderSummaryRemoteSource
import com.mobile.newFramework.objects.cart.CartFinishEntity
import com.mobile.newFramework.objects.checkout.CheckoutStepFinish
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class OrderSummaryRemoteDataSource(private val api: AigApiInterface) : OrderSummaryRemoteSource {

    override suspend fun makeOrder(customerDevice: String, uid: String?) : BaseResponse<CheckoutStepFinish> {
        val map = mutableMapOf<String, String>()
        map["app"] = "android"
        map["customer_device"] = customerDevice
        // The uid key is added only when uid is non-null, so a null uid sends a map with just the
        // app and customer_device entries.
        uid?.let {
            map["uid"] = uid
        }
        return safeApiCall { api.setMultiStepFinish(map) }
    }

    /**
     * Needs no arguments and reads the current finish step.
     */
    override suspend fun getOrderSummaryStep(): BaseResponse<CartFinishEntity> =
        safeApiCall {
            api.getMultiStepFinish()
        }

}
