package app.checkout.model2

/**
 * The payment method chosen for the order, as the summary shows it: the section labels, then the
 * method's name, description, icon and promotion badge.
 */
data class CheckoutPaymentSelectedUiModel(
    val changeLabel: String? = null,
    val sectionTitle: String? = null,
    val name: String? = null,
    val description: String? = null,
    val imgUrl: String? = null,
    val promotionBadge: String? = null
)
