package app.voucher3

import android.view.View

class VoucherApplyClickListener(
    private val eventHandler: VoucherSelectedHandler,
    private val code: String
) : View.OnClickListener {
    /**
     * The clicked view is ignored; only the captured code is passed on.
     */
    override fun onClick(v: View?) {
        eventHandler.onVoucherSelected(code)
    }
}
