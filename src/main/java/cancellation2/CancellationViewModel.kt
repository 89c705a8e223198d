/*
 * Contract for the order cancellation screen: observed state comes from result, one-off events
 * come from events, and user input enters as actions through dispatch.
 */
package cancellation2

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.order.cancellation.CancellationEvent
import com.mobile.jalrotor.order.cancellation.OrderCancellationAction
import com.mobile.jalrotor.order.cancellation.ScreenState

interface CancellationViewModel {

    val result: MediatorLiveData<ScreenState>

    val events: SingleEventLiveData<CancellationEvent>

    fun dispatch(action: OrderCancellationAction)
}
