package checkout.listener

import com.mobile.remote.model.jcheckout.summary.VoucherListModel

/**
 * Receives a chosen voucher code and the loaded voucher list.
 */
interface VoucherSelectionListener {
    fun onVoucherCodeSelected(voucher: String)
    fun onVouchersLoaded(vouchers: VoucherListModel)
}
