package app.checkout.shipping

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jcheckout.shipping.ShippingAction

/**
 * The listener and both streams are nullable, so callers must handle null.
 */
interface ShippingViewModel {
    fun setShippingListener(listener: ShippingAction?)
    val shippingEvents: MediatorLiveData<JCheckoutShippingEvents?>?
    val shippingActions: SingleEventLiveData<ShippingActions?>?
}
