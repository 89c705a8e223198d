package com.mobile.jcheckout.bottomsheets.voucherList

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zando.android.app.jcheckout.R

/**
 * Actions that leave the voucher list sheet.
 */
class VoucherListBottomSheetFragmentDirections private constructor() {
    companion object {
        /** Back to the summary once a voucher is applied. */
        fun actionVoucherListBottomSheetFragmentToSummaryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_voucherListBottomSheetFragment_to_summaryFragment)
    }
}
