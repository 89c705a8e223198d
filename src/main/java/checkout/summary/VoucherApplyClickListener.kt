/*
 * On click, passes one voucher's code as a string to the holder's optional listener; the second
 * voucher card uses this listener.
 */
package checkout.summary

import android.view.View
import app.checkout2.PaymentOptionsVoucherUiModel as PaymentOptionsVoucher

internal class VoucherApplyClickListener(
    private val holder: CheckoutSummaryViewHolder,
    private val voucher: PaymentOptionsVoucher
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onVoucherCodeSelected(voucher.code.toString())
    }

}
