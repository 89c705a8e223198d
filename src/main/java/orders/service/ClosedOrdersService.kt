/*
 * Suspending contract that fetches one numbered page of closed orders.
 */
package orders.service

import com.mobile.newFramework.objects.orders.newOrders.OrdersRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse

interface ClosedOrdersService {
    suspend fun fetchClosedOrders(page: Int) : BaseResponse<OrdersRemoteResponse>
}
