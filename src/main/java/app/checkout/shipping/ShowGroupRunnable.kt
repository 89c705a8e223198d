package app.checkout.shipping

import android.view.View
import com.mobile.jcheckout.shipping.JCheckoutShippingFragment

class ShowGroupRunnable(val fragment: JCheckoutShippingFragment) : Runnable {
    override fun run() {
        // The fragment's binding must still be available when this runs.
        fragment.binding.groupShipping.visibility = View.VISIBLE
    }
}
