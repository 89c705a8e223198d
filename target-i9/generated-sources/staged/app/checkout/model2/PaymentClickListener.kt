package app.checkout.model2

import android.view.View
import app.checkout7.CheckoutActions

/**
 * Clicks of the summary's buttons; type 1 is the confirm button, which places the order.
 */
class PaymentClickListener(private val target: CheckoutActions, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> target.onSubmitOrder()
        }
    }
}
