package app.checkout.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.mobile.checkout.CheckoutNavControllerEvent
import app.checkout.nav.CheckoutNavAware
import com.mobile.checkout.summary.CheckoutSummaryFragment
import com.mobile.repository.Resource

/**
 * actionType 0 expects a checkout step fragment (delivery or summary) and CheckoutNavControllerEvent
 * values; any other value expects a CheckoutSummaryFragment.
 */
internal class NavigationObserver(val fragment: Fragment, val actionType: Int) :
    Observer<Any> {

    override fun onChanged(t: Any) {
        when (actionType) {
            // For CheckoutDeliveryFragment and CheckoutSummaryFragment
            0 -> {
                (t as CheckoutNavControllerEvent)
                // When the nav controller is null, the event is dropped, not kept for later.
                (fragment as CheckoutNavAware).navController?.apply {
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
