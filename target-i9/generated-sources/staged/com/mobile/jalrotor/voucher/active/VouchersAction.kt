package com.mobile.jalrotor.voucher.active

internal sealed class VouchersAction {
    object Initialize : VouchersAction()
    object ScrolledToEnd : VouchersAction()
    object Refresh : VouchersAction()

    /**
     * The position decides whether the next page loads. The default 0 is used by Refresh.
     */
    data class FetchVouchers(val lastCompletelyVisibleItemPosition: Int = 0) : VouchersAction()
    data class CopyVoucherCode(val code: String) : VouchersAction()
}
