package checkout.orderreview

import androidx.lifecycle.MediatorLiveData

import app.livedata.SingleEventLiveData
import com.mobile.jcheckout.ordersuccess.OrderSuccessEventListener

interface OrderSuccessCallbacks {
    fun registerListener(eventListener: OrderSuccessEventListener)

    fun getEvents(): SingleEventLiveData<OrderSuccessEvents>

    fun getLiveData(): MediatorLiveData<OrderSuccessUiModel>
}
