/*
 * Top-level payment section state; every field defaults to null, and toPaymentUi fills only the
 * title, groups and confirm label.
 */
package checkout.payment

import app.checkout2.CheckoutOrderSummaryUiModel

data class PaymentUiModel(
    val sectionTitle: String? = null,
    val paymentGroups: List<PaymentOptionsGroupUiModel>? = null,
    val vouchers: List<Any>? = null,
    val cart: List<CheckoutOrderSummaryUiModel>? = null,
    val confirmPaymentMethodLabel: String? = null,
)
