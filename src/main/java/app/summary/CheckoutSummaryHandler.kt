package app.summary

/**
 * The clicks of the old checkout's summary step: change the address, the delivery or the payment,
 * remove the voucher, and place the order.
 */
interface CheckoutSummaryHandler {
    fun goToAddress()
    fun goToDelivery()
    fun goToPayment()
    fun removeVoucher()
    fun submitOrder()
}
