package app.checkout.shipping

import android.view.View
import com.mobile.jcheckout.shipping.JCheckoutShippingFragment

class ShowGroupRunnable(val fragment: JCheckoutShippingFragment) : Runnable {
    override fun run() {
        // The list may finish after the step has moved on and its view is gone: then there is nothing to show.
        if (fragment.view == null) return
        fragment.binding.groupShipping.visibility = View.VISIBLE
    }
}
