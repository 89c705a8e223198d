package app.checkout.model2

/**
 * Events of the summary's payment section and sign-in: changing the payment method, accepting the
 * terms, and a successful sign-in.
 */
interface PaymentEventListener {
    fun onShippingAction()
    fun onTermsAccepted()
    fun onAuthenticationSuccess()
}
