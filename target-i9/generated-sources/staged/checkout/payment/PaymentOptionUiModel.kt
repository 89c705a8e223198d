package checkout.payment

data class PaymentOptionUiModel(
    val weAccept: String?,
    val poweredBy: String?,
    val id: Int?,
    val type: String?,
    var selected: Boolean?,
    val imgUrl: String?,
    val name: String?,
    val description: String?,
    val promotionBadge: String?,
    val disable: Boolean?,
    val details: String?,
    val paymentNetworkImageUrl: String?,
    val unAvailable: UnavailableOptionUiModel?,
    val detailsLabel: String?,
    val termsText: String?,
    val termsUiModel: TermsUiModel?,
) {
    /**
     * String form is labelled CheckoutPaymentGroupOptionsUiModel rather than this class's name.
     */
    override fun toString(): String {
        return "CheckoutPaymentGroupOptionsUiModel(weAccept=$weAccept, poweredBy=$poweredBy, id=$id, type=$type, selected=$selected, imgUrl=$imgUrl, name=$name, description=$description, promotionBadge=$promotionBadge, disable=$disable, details=$details, paymentNetworkImageUrl=$paymentNetworkImageUrl, unAvailable=$unAvailable, detailsLabel=$detailsLabel, termsText=$termsText, termsUiModel=$termsUiModel)"
    }
}
