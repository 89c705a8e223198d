package ordersummary

import com.mobile.newFramework.objects.cart.CartFinishEntity
import com.mobile.newFramework.objects.checkout.CheckoutStepFinish
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The summary step of the older checkout and placing its order.
 */
interface OrderSummaryRemoteSource {
    suspend fun makeOrder(customerDevice: String, uid: String?): BaseResponse<CheckoutStepFinish>

    suspend fun getOrderSummaryStep(): BaseResponse<CartFinishEntity>
}
