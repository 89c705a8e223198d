package createorder

import checkoutmodel.CartWidgetUpdater
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.Flow

/** Places the order of the new checkout for the cart total the customer saw. */
interface CheckoutCreateOrderContract {
    suspend fun createOrder(cartId: String): Flow<Resource<CartWidgetUpdater>>
}
