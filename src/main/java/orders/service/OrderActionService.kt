package orders.service

import com.mobile.newFramework.objects.orders.newOrders.cancellation.CancellationOrderRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse

interface OrderActionService {
    /**
     * Performs the order action (cancelling the items with [reason]) and answers with the
     * order's cancellation state.
     */
    suspend fun performAction(action: Int, orderId: Long, reason: String?): BaseResponse<CancellationOrderRemoteResponse>
}
