package app.checkout.model

/**
 * No Gson annotations. value and valueAsString are set independently, not derived.
 */
data class CheckoutSummaryEntry(
    val text: String? = null,
    val value: Double? = null,
    val isDiscount: Boolean? = null,
    val valueAsString: String? = null
)
