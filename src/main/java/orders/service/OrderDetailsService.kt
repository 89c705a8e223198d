/*
 * Suspending contract that loads the details of one order by its id.
 */
package orders.service

import com.mobile.newFramework.objects.orders.newOrders.OrderDetailsRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse

interface OrderDetailsService {
    suspend fun getOrderDetails(orderId: Long): BaseResponse<OrderDetailsRemoteResponse>
}
