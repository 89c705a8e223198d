package checkout.payment

/**
 * Both fields may be null; the option view reads only text.
 */
data class TermsUiModel(
    val target: String?,
    val text: String?,
)
