package com.mobile.jcheckout.externalPayment

import android.net.Uri

/**
 * Navigation instructions from ExternalPaymentViewModel, posted through a SingleEventLiveData.
 */
sealed class ExternalPaymentEvent {
    data class PostUrlGetMethod(val url: String) : ExternalPaymentEvent()
    data class PostUrlPostMethod(val url: String, val postData: String) : ExternalPaymentEvent()
    data class LoadUrl(val uri: Uri, val intentAction: String?, val loadUrl: Boolean): ExternalPaymentEvent()
    object ClosePaymentPage : ExternalPaymentEvent()
    data class GoToOrderSuccessPage(val orderNumber: String): ExternalPaymentEvent()
}
