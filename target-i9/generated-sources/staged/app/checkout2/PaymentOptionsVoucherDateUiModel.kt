package app.checkout2

/**
 * Both bounds are nullable, unparsed strings, so either end of the range may be absent.
 */
data class PaymentOptionsVoucherDateUiModel(val from: String?, val until: String?)
