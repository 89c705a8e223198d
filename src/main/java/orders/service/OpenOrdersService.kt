/*
 * Suspending contract that fetches one numbered page of open orders.
 */
package orders.service

import com.mobile.newFramework.objects.orders.newOrders.OrdersRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse

interface OpenOrdersService {
    suspend fun fetchOpenOrders(page: Int) : BaseResponse<OrdersRemoteResponse>
}
