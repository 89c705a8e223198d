package checkout

import android.view.View
import com.mobile.jcheckout.bottomsheets.paymentMethodDetails.CheckoutPaymentMethodDetailsBottomSheetFragment

// type 0: view is a DeliverySectionViewHolder; otherwise a CheckoutPaymentMethodDetailsBottomSheetFragment
class CheckoutDialogClickListener(val view: Any, val type: Int): View.OnClickListener{
    /**
     * If view is not the class its type expects, the click throws ClassCastException. With type 0
     * a null actionListener makes the click do nothing.
     */
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                (view as DeliverySectionViewHolder).actionListener?.onVoucherDismissed()
            }
            else -> {
                (view as CheckoutPaymentMethodDetailsBottomSheetFragment).dialog?.dismiss()
            }
        }
    }
}
