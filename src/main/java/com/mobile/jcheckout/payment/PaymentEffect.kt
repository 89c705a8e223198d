/*
 * Models one-off outcomes of the payment step, such as navigation targets, messages and error
 * events, as a sealed hierarchy so that a when over them can be exhaustive.
 */
package com.mobile.jcheckout.payment

import com.mobile.jdomain.common.Resource
import com.mobile.remote.model.jcheckout.payment.PaymentMethodDetailsModel
import com.mobile.remote.model.jcheckout.summary.VoucherListModel

sealed class PaymentEffect {
    /**
     * ResourceEffect exposes the wrapped Resource through resource, and EventError passes its own
     * res to that constructor, so both properties hold the same value.
     */
    sealed class ResourceEffect(val resource: Resource<*>) : PaymentEffect() {
        data class EventError(val res: Resource<*>) : ResourceEffect(res)
    }

    data class ShowSuccessMessage(val message: String?) : PaymentEffect()

    data class GoToStaticPage(val target: String) : PaymentEffect()

    data class GoToVouchersList(val vouchersList: VoucherListModel) : PaymentEffect()

    object GoToHome : PaymentEffect()

    data class GoToCartWithErrorMessage(val errorMessage: String?) : PaymentEffect()

    data class GoToPaymentMethodDetailsBottomSheet(
        val paymentMethodDetailsModel: PaymentMethodDetailsModel
    ) : PaymentEffect()
}
