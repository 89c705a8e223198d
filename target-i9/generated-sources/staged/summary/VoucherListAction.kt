package summary

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mobile.remote.model.jcheckout.summary.VoucherListModel
import com.zando.android.app.jcheckout.R

/**
 * Opens the voucher list sheet from the payment step (read back by VoucherListBottomSheetArgs).
 */
data class VoucherListAction(val voucherList: VoucherListModel) : NavDirections {
    override val actionId: Int
        get() = R.id.action_paymentFragment_to_voucherListBottomSheetFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("voucherList", voucherList) }
}
