package app.checkout.shipping

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jcheckout.shipping.ShippingAction
import com.mobile.jcheckout.shipping.ShippingEffect
import com.mobile.jcheckout.shipping.ShippingSectionsState

/**
 * What the shipping screen sees of its view model: the sections state, one-off effects, and the
 * actions it sends.
 */
interface ShippingViewModel {
    fun setShippingListener(action: ShippingAction)
    val shippingEvents: MediatorLiveData<ShippingSectionsState>
    val shippingActions: SingleEventLiveData<ShippingEffect>
}
