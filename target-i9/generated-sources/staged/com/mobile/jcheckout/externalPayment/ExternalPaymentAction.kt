package com.mobile.jcheckout.externalPayment

import android.net.Uri

import com.mobile.remote.model.jcheckout.createOrder.CheckoutPaymentCreateOrderModel

/**
 * Inputs from the payment page; setListener handles each one in its own branch.
 */
sealed class ExternalPaymentAction {
    object ShowStepProvider : ExternalPaymentAction()
    object ShowStepError : ExternalPaymentAction()
    object Reset : ExternalPaymentAction()
    data class StartCheckoutPayment(val paymentOrderModel: CheckoutPaymentCreateOrderModel?, val paymentSelectedName: String) : ExternalPaymentAction()
    data class ProcessReceivedError(val requestUrl: String, val errorCode: Int, val description: String) : ExternalPaymentAction()
    /**
     * Null lists are skipped; whiteListSchema entries are compared with the host and
     * whiteListDomains entries with the scheme.
     */
    data class OnLoad(val uri: Uri, val whiteListDomains: List<String>?, val whiteListSchema: List<String>?) : ExternalPaymentAction()
    data class OnPageFinished(val url: String) : ExternalPaymentAction()
    data class OnLoadResource(val url: String) : ExternalPaymentAction()

}
