package checkout

import android.view.View
import com.mobile.jcheckout.bottomsheets.paymentMethodDetails.CheckoutPaymentMethodDetailsBottomSheetFragment

// type 0: target is a DeliverySectionViewHolder; otherwise a CheckoutPaymentMethodDetailsBottomSheetFragment
class CheckoutDialogClickListener(val target: Any, val type: Int): View.OnClickListener{
    /**
     * If target is not the class its type expects, the click throws ClassCastException. With type 0
     * a null actionListener makes the click do nothing.
     */
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                (target as DeliverySectionViewHolder).actionListener?.onVoucherDismissed()
            }
            else -> {
                (target as CheckoutPaymentMethodDetailsBottomSheetFragment).dialog?.dismiss()
            }
        }
    }
}
