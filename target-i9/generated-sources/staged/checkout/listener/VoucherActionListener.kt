package checkout.listener

/**
 * Callbacks for the outcome of applying or dismissing a voucher.
 */
interface VoucherActionListener {
    fun onVoucherApplied()
    fun onVoucherDismissed()
}
