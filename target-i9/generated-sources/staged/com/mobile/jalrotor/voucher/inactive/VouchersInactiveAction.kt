package com.mobile.jalrotor.voucher.inactive

/**
 * @suppress
 */
sealed class VouchersInactiveAction {
    data class FetchVouchersAction(val lastCompletelyVisibleItemPosition: Int = 0) :
        VouchersInactiveAction() {
        override fun toString() = "FetchVouchers(lastCompletelyVisibleItemPosition=$lastCompletelyVisibleItemPosition)"
    }

    object RefreshAction : VouchersInactiveAction()

    object ScrollEndAction : VouchersInactiveAction()

    object RetryAction : VouchersInactiveAction()

    data class CopyVoucherCodeAction(val code: String) : VouchersInactiveAction() {
        override fun toString() = "CopyVoucherCode(code=$code)"
    }
}
