package view.click

import android.view.View
import com.mobile.jcheckout.shipping.JCheckoutShippingFragment
import com.mobile.jcheckout.shipping.ShippingAction

/**
 * Clicks of the shipping screen's buttons; type 1 is the continue button, which saves the chosen
 * delivery and goes on to the summary.
 */
class CheckoutShippingClickListener(private val fragment: JCheckoutShippingFragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> fragment.viewModel.setShippingListener(ShippingAction.ConfirmShippingOptions)
        }
    }
}
