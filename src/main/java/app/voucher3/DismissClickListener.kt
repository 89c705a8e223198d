/*
 * Closes the voucher list bottom sheet whenever the view it is attached to is clicked.
 */
package app.voucher3

import android.view.View
import com.mobile.jcheckout.bottomsheets.voucherList.VoucherListBottomSheetFragment

class DismissClickListener(
    private val fragment: VoucherListBottomSheetFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
