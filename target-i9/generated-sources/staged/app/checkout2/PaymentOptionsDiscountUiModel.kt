package app.checkout2

/**
 * Both fields are nullable, so a discount may carry no label or no amount.
 */
data class PaymentOptionsDiscountUiModel(val label: String?, val value: Double?)
