/*
 * Suspending contract that loads the status of one order by its id.
 */
package orders.service

import com.mobile.newFramework.objects.orders.newOrders.OrderStatusRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse

interface OrderStatusService {
    suspend fun getOrderStatus(orderId: Long): BaseResponse<OrderStatusRemoteResponse>
}
