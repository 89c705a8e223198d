package app.checkout2

/**
 * Every field defaults to null, so an instance with no arguments is valid.
 */
data class PaymentOptionsVoucherUiModel(
    val value: String? = null,
    val valueConverted: Double? = null,
    val code: String? = null,
    val type: String? = null,
    val name: String? = null,
    val amount: Double? = null,
    val date: PaymentOptionsVoucherDateUiModel? = null
)
