/*
 * When its dialog is shown, locks the payment-method details sheet open in the expanded state and
 * hands the sheet's behavior to the fragment.
 */
package app.checkout.paymentsheet

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.jcheckout.bottomsheets.paymentMethodDetails.CheckoutPaymentMethodDetailsBottomSheetFragment
import com.my.galtetia.R

class PaymentMethodDetailsShowListener(private val fragment: CheckoutPaymentMethodDetailsBottomSheetFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // The cast throws if this listener is attached to any dialog other than a
        // BottomSheetDialog.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet as View)
        fragment.behavior = behavior
        // With hiding disabled, the user cannot drag or swipe the sheet away.
        behavior.isHideable = false
        fragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
