package app.voucher3

/**
 * Receives the code of the voucher whose apply action was tapped.
 */
interface VoucherSelectedHandler {
    fun onVoucherSelected(code: String)
}
