/*
 * Dialog button handler that asks the external payment fragment's view model to reset the flow.
 */
package payment.external

import android.content.DialogInterface
import com.mobile.jcheckout.externalPayment.ExternalPaymentAction
import com.mobile.jcheckout.externalPayment.JCheckoutExternalPaymentFragment

class ExternalPaymentCancelListener(
    val fragment: JCheckoutExternalPaymentFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Ignores which button was pressed, so every click sends Reset.
        fragment.viewModel.setListener(ExternalPaymentAction.Reset)
    }
}
