/*
 * One click listener serves two screens, chosen by kind: kind 0 closes the delivery-type
 * fragment's dialog, and any other kind asks the payment fragment's view model to retry the
 * payment.
 */
package app.checkout.sheets

import android.view.View
import androidx.fragment.app.Fragment
import com.mobile.jcheckout.bottomsheets.changeDeliveryType.ChangeDeliveryTypeFragment
import com.mobile.jcheckout.payment.JCheckoutPaymentFragment
import com.mobile.jcheckout.payment.PaymentAction

class DeliverySheetClickListener(
    val fragment: Fragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The dialog is nullable, so when the fragment has no dialog the click does nothing.
            0 -> {
                (fragment as ChangeDeliveryTypeFragment).dialog?.dismiss()
            }

            else -> {
                // A non-zero kind paired with any other fragment type fails this cast with
                // ClassCastException.
                val paymentFragment = fragment as JCheckoutPaymentFragment
                paymentFragment.viewModel.onPaymentMethodSelected(
                    PaymentAction.OnRetryPayment
                )
            }
        }
    }
}
