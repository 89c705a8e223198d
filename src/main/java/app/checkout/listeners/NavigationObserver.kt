package app.checkout.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.mobile.checkout.CheckoutNavControllerEvent
import com.mobile.checkout.delivery.CheckoutDeliveryFragment
import com.mobile.checkout.summary.CheckoutSummaryFragment
import com.mobile.repository.Resource

/**
 * actionType 0 expects a CheckoutDeliveryFragment and CheckoutNavControllerEvent values; any other
 * value expects a CheckoutSummaryFragment.
 */
internal class NavigationObserver(val fragment: Fragment, val actionType: Int) :
    Observer<Any> {

    override fun onChanged(t: Any) {
        when (actionType) {
            // For CheckoutDeliveryFragment
            0 -> {
                (fragment as CheckoutDeliveryFragment)
                (t as CheckoutNavControllerEvent)
                // When the nav controller is null, the event is dropped, not kept for later.
                fragment.checkoutNavController?.apply {
                    t.action(this)
                }
            }

            // For CheckoutSummaryFragment
            else -> {
                (fragment as CheckoutSummaryFragment)
                (t as Resource<*>?)
                // The value itself is ignored; cancel is always emitted before submit.
                fragment.viewModelActivity.cancelEvent.value = Unit
                fragment.viewModelActivity.submitEvent.value = Unit
            }
        }
    }
}
