package checkout.payment

data class UnavailableOptionUiModel(
    val title: String?,
    val description: String?,
) {
    /**
     * Reports the name CheckoutPaymentGroupOptionsNotAvailableUiModel, not this type's own name.
     */
    override fun toString(): String {
        return "CheckoutPaymentGroupOptionsNotAvailableUiModel(title=$title, description=$description)"
    }
}
