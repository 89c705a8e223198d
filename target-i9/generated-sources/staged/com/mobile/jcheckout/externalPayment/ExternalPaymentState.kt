package com.mobile.jcheckout.externalPayment

/**
 * Loading while a payment starts or a checkout end page finishes.
 */
sealed class ExternalPaymentState {
    object Idle : ExternalPaymentState()
    object Loading : ExternalPaymentState()
}
