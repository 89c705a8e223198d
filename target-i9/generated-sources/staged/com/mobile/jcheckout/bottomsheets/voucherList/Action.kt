package com.mobile.jcheckout.bottomsheets.voucherList

/**
 * The only action is applying the voucher code the user tapped.
 */
sealed class Action {
    data class ApplyVoucher(val voucherCode: String) : Action()
}
