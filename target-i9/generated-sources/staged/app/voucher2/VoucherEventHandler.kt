package app.voucher2

/**
 * Callbacks from voucher lists: copying a voucher code, or retrying from the empty state.
 */
interface VoucherEventHandler {
    fun onVoucherCopied(voucherCode: String)
    fun onRetry()
}
