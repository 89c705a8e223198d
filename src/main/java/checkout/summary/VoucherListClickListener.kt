/*
 * Handles the see-all voucher action by building a VoucherListModel from the summary and its
 * vouchers and handing it to the holder's optional listener. The vouchers are mapped one to one,
 * in order, into VoucherCheckoutModel entries. Each entry carries the summary's shared
 * apply-button and date labels, and missing labels become empty strings. A voucher without a date
 * gives null from and until values, and the list is rebuilt on every click.
 */
package checkout.summary

import android.view.View
import app.checkout2.CheckoutOrderSummaryUiModel
import app.checkout2.PaymentOptionsVoucherUiModel as PaymentOptionsVoucher
import com.mobile.remote.model.jcheckout.summary.VoucherCheckoutModel
import com.mobile.remote.model.jcheckout.summary.VoucherDateModel
import com.mobile.remote.model.jcheckout.summary.VoucherListModel

internal class VoucherListClickListener(
    private val holder: CheckoutSummaryViewHolder,
    private val summary: CheckoutOrderSummaryUiModel?,
    private val vouchers: List<PaymentOptionsVoucher>
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onVouchersLoaded(
            VoucherListModel(
                summary?.vouchersCode,
                vouchers.map {
                    VoucherCheckoutModel(
                        it.type,
                        it.code,
                        it.value,
                        VoucherDateModel(
                            it.date?.from,
                            it.date?.until
                        ),
                        summary?.voucherApplyButtonLabel ?: "",
                        summary?.voucherDateFromLabel ?: "",
                        summary?.voucherDateUntilLabel ?: "",
                        it.name,
                        it.amount
                    )
                }.toMutableList()
            )
        )
    }

}
