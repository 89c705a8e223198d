/*
 * Runnable that, when run, makes the given payment fragment's continue button visible, reading its
 * binding at that moment.
 */
package payment2

import android.view.View
import com.mobile.jcheckout.payment.JCheckoutPaymentFragment

class ShowContinueButtonRunnable(private val fragment: JCheckoutPaymentFragment) : Runnable {
    override fun run() {
        fragment.binding.btContinue.visibility = View.VISIBLE
    }
}
