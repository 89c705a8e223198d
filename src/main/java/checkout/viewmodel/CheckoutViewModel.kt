/*
 * Holds the checkout flow's event streams and no other state: three Unit events for submit, cancel
 * and dismiss, plus an internal navigation stream carrying CheckoutEvent values.
 */
package checkout.viewmodel

import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import com.mobile.newFramework.objects.cart.CartEntity

class CheckoutViewModel : ViewModel() {

    val submitEvent = SingleEventLiveData<Unit>()
    val cancelEvent = SingleEventLiveData<Unit>()
    val dismissEvent = SingleEventLiveData<Unit>()

    internal val navigationEvent = SingleEventLiveData<CheckoutEvent>()

    sealed class CheckoutEvent {
        object ProceedEvent : CheckoutEvent()
        object CancelEvent : CheckoutEvent()
        // A plain class, not a data class, so two events with the same order number are not equal.
        class OrderPlacedEvent(val orderNumber: String, val cartEntity: CartEntity?) :
            CheckoutEvent()
    }
}
