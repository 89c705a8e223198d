package checkout.payment

/**
 * PaymentOptionAdapter casts each holder to this type before binding, so holders must implement
 * it.
 */
interface PaymentOptionBindable {
    fun bind(paymentOption: PaymentOptionUiModel)
}
