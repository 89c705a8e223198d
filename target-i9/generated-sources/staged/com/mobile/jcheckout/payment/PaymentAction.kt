package com.mobile.jcheckout.payment

import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel
import com.mobile.remote.model.jcheckout.summary.VoucherListModel
import checkout.payment.PaymentOptionUiModel

/**
 * Sealed, so an exhaustive when over actions must handle every subtype, and adding one breaks
 * those matches until it is handled.
 */
sealed class PaymentAction {
    object OnRetryPayment : PaymentAction()
    object OnBackPressed : PaymentAction()

    data class SeeAllVouchers(
        val voucherList: VoucherListModel
    ) : PaymentAction()

    data class ApplyVoucher(
        val voucherCode: String
    ) : PaymentAction()

    /**
     * walletBalance is nullable and travels with the clicked option, so handlers must cope with it
     * being absent.
     */
    data class OnPaymentDescriptionDetailsClicked(
        val paymentOption: PaymentOptionUiModel,
        val walletBalance: String?
    ) : PaymentAction()

    data class OnPaymentOptionSelected(
        val selectedPaymentOptionModel: SelectedCheckoutPaymentOptionModel
    ) : PaymentAction()

    data class NavigateToStaticPage(val target: String) : PaymentAction()
}
