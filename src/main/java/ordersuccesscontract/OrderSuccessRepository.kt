package ordersuccesscontract

import app.checkout.model.OrderSuccessResponse
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.Flow

/** The confirmation page of a placed order. */
interface OrderSuccessRepository {
    suspend fun getOrderSuccess(orderSuccessRequest: String): Flow<Resource<OrderSuccessResponse>>
}
