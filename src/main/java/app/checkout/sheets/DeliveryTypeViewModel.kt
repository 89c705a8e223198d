package app.checkout.sheets

import androidx.lifecycle.MediatorLiveData
import com.mobile.jcheckout.bottomsheets.changeDeliveryType.ChangeDeliveryTypeAction

/**
 * Exposes delivery type state and the available options, both as MediatorLiveData.
 */
interface DeliveryTypeViewModel {
    fun setDeliveryTypeListener(listener: ChangeDeliveryTypeAction)
    val deliveryTypeState: MediatorLiveData<DeliveryTypeState>
    val deliveryOptions: MediatorLiveData<List<DeliveryOption>>
}
