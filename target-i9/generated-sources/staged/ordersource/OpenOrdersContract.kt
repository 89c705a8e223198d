package ordersource

import checkoutmodel.CartWidgetUpdater
import com.mobile.newFramework.pojo.BaseResponse

/**
 * Placing the order at the end of the new checkout.
 */
interface OpenOrdersContract {
    suspend fun createOrder(total: String): BaseResponse<CartWidgetUpdater>
}
