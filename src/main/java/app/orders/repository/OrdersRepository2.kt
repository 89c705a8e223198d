package app.orders.repository

import cancellation.CancellationOrderPresentationResponse
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.model.orders.OrderDetailsPresentationResponse
import com.mobile.jdomain.model.orders.OrderStatusPresentationResponse
import com.mobile.jdomain.model.orders.OrdersPresentationResponse
import kotlinx.coroutines.flow.Flow

/**
 * The customer's orders as the account screens read them: the open and closed lists, one order's
 * details and status, and its cancellation form and request. OrdersRepository implements it.
 */
interface OrdersRepository2 {
    suspend fun fetchOpenOrders(page: Int?): Flow<Resource<OrdersPresentationResponse>>

    suspend fun fetchClosedOrders(page: Int?): Flow<Resource<OrdersPresentationResponse>>

    suspend fun fetchOrderDetails(orderId: Long): Flow<Resource<OrderDetailsPresentationResponse>>

    suspend fun fetchOrderStatus(orderId: Long): Flow<Resource<OrderStatusPresentationResponse>>

    suspend fun fetchCancellationOrderForm(orderId: Long): Flow<Resource<CancellationOrderPresentationResponse>>

    suspend fun cancelOrder(actionType: Int, orderId: Long, reason: String): Flow<Resource<CancellationOrderPresentationResponse>>
}
