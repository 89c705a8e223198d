/*
 * Sets out what the delivery-type sheet needs from its view model: a call to register its action
 * listener, plus two mediator live data streams, one carrying events and one carrying state.
 */
package app.checkout.sheets

import androidx.lifecycle.MediatorLiveData
import com.mobile.jcheckout.bottomsheets.changeDeliveryType.ChangeDeliveryTypeAction
import com.mobile.jcheckout.bottomsheets.changeDeliveryType.ChangeDeliveryTypeEvent
import com.mobile.jcheckout.bottomsheets.changeDeliveryType.ChangeDeliveryTypeState

interface DeliveryTypeViewModel {
    fun setDeliveryTypeListener(listener: ChangeDeliveryTypeAction)
    val deliveryTypeState: MediatorLiveData<ChangeDeliveryTypeEvent>
    val deliveryOptions: MediatorLiveData<ChangeDeliveryTypeState>
}
