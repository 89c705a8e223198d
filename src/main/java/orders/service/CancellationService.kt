/*
 * Suspending contract to cancel one order by its id, returning the cancellation response inside a
 * BaseResponse.
 */
package orders.service

import com.mobile.newFramework.objects.orders.newOrders.cancellation.CancellationOrderRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse

interface  CancellationService {
    suspend fun cancelOrder(
        orderId: Long
    ) : BaseResponse<CancellationOrderRemoteResponse>
}
