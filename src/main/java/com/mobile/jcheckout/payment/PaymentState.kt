/*
 * Models the payment screen's states as a sealed hierarchy: skeleton loading, a failed fetch of
 * options or vouchers that holds the failing Resource, and a success state.
 */
package com.mobile.jcheckout.payment

import app.checkout7.CheckoutSectionUiModel
import com.mobile.jdomain.common.Resource
import app.checkout.skeleton.Ordering

sealed class PaymentState {
    data class Loading(
        val listOfSkeletons: List<Ordering>
    ) : PaymentState()

    data class FetchPaymentOptionsError(val res: Resource<*>) : PaymentState()

    /**
     * selectPayment and confirmPaymentMethodLabel may be null, and hasAvailablePayment is kept as
     * a separate flag beside the section list.
     */
    data class FetchPaymentOptionsSuccess(
        val response: List<CheckoutSectionUiModel>,
        val selectPayment: String?,
        val confirmPaymentMethodLabel: String?,
        val hasAvailablePayment: Boolean
    ) : PaymentState()

    data class FetchVoucherError(val res: Resource<*>) : PaymentState()
}
