package wl

import app.checkout.model.OrderSuccessResponse
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The confirmation of an order placed with the new checkout.
 */
interface OrderSuccessRemoteSource {
    suspend fun getOrderSuccess(orderId: String): BaseResponse<OrderSuccessResponse>
}
