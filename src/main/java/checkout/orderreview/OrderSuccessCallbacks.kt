/*
 * Describes what an order-success host exposes: a way to register an open-orders contract, a
 * single-event stream of ads data, and mediator-backed view state.
 */
package checkout.orderreview

import androidx.lifecycle.MediatorLiveData

import app.livedata.SingleEventLiveData
import com.mobile.jcheckout.ordersuccess.AdsDataSource
import com.mobile.jcheckout.ordersuccess.OpenOrdersContract
import com.mobile.jcheckout.ordersuccess.OrderSuccessViewState

interface OrderSuccessCallbacks {
    fun registerListener(action: OpenOrdersContract)

    val events: SingleEventLiveData<AdsDataSource>

    val liveData: MediatorLiveData<OrderSuccessViewState>
}
