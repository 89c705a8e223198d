package checkout.payment

/**
 * walletBalance is the same value copied into every group by toPaymentUi.
 */
data class PaymentOptionsGroupUiModel(
    val groupTitle: String?,
    val paymentOptions: List<PaymentOptionUiModel>?,
    val walletBalance: String?,
)
