package app.checkout.nav

/**
 * The older checkout's payment step (its view model), handed to the payment options of the
 * server-driven payment form.
 */
interface PaymentCallbacks
