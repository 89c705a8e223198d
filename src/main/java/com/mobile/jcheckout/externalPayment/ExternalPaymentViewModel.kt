/*
 * Turns payment-screen actions into tracking calls, a progress state and one-shot navigation
 * events for a WebView payment page. All input arrives through setListener, whose when-branch for
 * each action posts to paymentState or navigationEvents. The view reads these through
 * getStatusLiveData and getViewModel. StartCheckoutPayment must come first, because it stores the
 * order whose url later errors are matched against. A matched error then stores the url that
 * OnPageFinished uses to close the page. Finished and loaded urls are classified by substring
 * markers for summary, success and cancellation pages.
 */
package com.mobile.jcheckout.externalPayment

import android.content.Intent

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import app.analytics.CrashReporter
import app.analytics.DataUtils
import app.analytics.Logger2
import app.livedata.SingleEventLiveData

import com.mobile.remote.model.jcheckout.createOrder.CheckoutPaymentCreateOrderModel
import com.mobile.tracking.gtm.AppTracker

import payment.external.ExternalPaymentContract

import java.net.URLEncoder

class ExternalPaymentViewModel(private val appTracker: AppTracker) :
    ViewModel(),
    ExternalPaymentContract {

    /**
     * Set by StartCheckoutPayment and read by ProcessReceivedError. While it is null, no error can
     * match, because a non-null request url never equals null.
     */
    private var lastPaymentOrder: CheckoutPaymentCreateOrderModel? = null
    /**
     * The order url that last reported an error. OnPageFinished closes the page when this same url
     * finishes, unless it is a summary or success url.
     */
    private var lastRequestUrl: String? = null

    private val paymentState = MediatorLiveData<ExternalPaymentState>()
    private val navigationEvents = SingleEventLiveData<ExternalPaymentEvent>()

    override fun setListener(actions: ExternalPaymentAction) {

        when (actions) {

            ExternalPaymentAction.ShowStepProvider -> {
                appTracker.checkoutStepView(appTracker.stepProvider)
            }

            ExternalPaymentAction.ShowStepError -> {
                appTracker.checkoutStepView(appTracker.stepError)
            }

            ExternalPaymentAction.Reset -> {
                navigationEvents.postValue(ExternalPaymentEvent.ClosePaymentPage)
            }

            is ExternalPaymentAction.StartCheckoutPayment -> {
                val paymentOrder = actions.paymentOrderModel

                // Loading is posted before the order is checked, so with a null order or url it
                // stays Loading until a later page finish posts Idle.
                paymentState.postValue(ExternalPaymentState.Loading)
                // stays null when there is no order or the order has no url
                val paymentLoaded = paymentOrder?.run {
                    Logger2.logStackTrace()
                    lastPaymentOrder = this

                    url?.let { url ->
                        //check if the url is https
                        if (!url.startsWith("https://", ignoreCase = true)) {
                            // A non-https url is only reported, not blocked, and loading continues
                            // below.
                            val message = "Loading a non https url: $url"
                            CrashReporter.recordException(Exception(message))
                        }

                        // The method is matched case-sensitively. Null fields or any method other
                        // than exactly POST or GET fall through to the plain GET at the end.
                        if (fields != null && method == "POST") {
                            var dataString = StringBuilder()
                            val values = fields

                            if (DataUtils.hasValues(values)) {
                                values?.valueSet()?.forEach {
                                    val key = it.key
                                    val value = it.value


                                    // Any key containing tc is sent with the value 1, whatever its
                                    // field value. Every other pair is UTF-8 URL-encoded, and each
                                    // pair is prefixed with &.
                                    if (key.contains("tc")) {
                                        dataString.append("&${URLEncoder.encode("$key", "UTF-8")}=1")
                                    } else {
                                        dataString.append("&${URLEncoder.encode("$key", "UTF-8")}=${URLEncoder.encode("$value", "UTF-8")}")
                                    }
                                }
                            }

                            // The prefix turns the leading & into a separator: fields a=1,b=2 give
                            // post=true&a=1&b=2, and no fields give just post=true.
                            dataString = StringBuilder("post=true").append("$dataString")
                            navigationEvents.postValue(
                                ExternalPaymentEvent.PostUrlPostMethod(
                                    url,
                                    dataString.toString()
                                )
                            )

                        } else if (fields != null && method == "GET") {
                            var getUrl = StringBuilder(url)
                            var params = ""
                            val values = fields

                            if (DataUtils.hasValues(values))
                                values?.valueSet()?.forEach {
                                    val key = it.key
                                    val value = it.value

                                    val pair = "${URLEncoder.encode("$key", "UTF-8")}=${URLEncoder.encode("$value", "UTF-8")}"
                                    params += if (!params.contains("?") && !url.contains("?")) "?$pair" else "&$pair"
                                }
                            getUrl.append(params)
                            navigationEvents.postValue(ExternalPaymentEvent.PostUrlGetMethod(getUrl.toString()))
                        } else {
                            navigationEvents.postValue(ExternalPaymentEvent.PostUrlGetMethod(url))
                        }
                    }
                }

                // With no order or no url, no load event is posted; the failure is reported and
                // tracked as the error step. The payment tracking below still runs in every case.
                if (paymentLoaded == null) {
                    CrashReporter.recordException(Exception("Loading External Payment with NULL Payment Type Submitted!"))
                    appTracker.checkoutStepView(appTracker.stepError)
                }

                appTracker.trackCheckoutPayment(actions.paymentSelectedName)
            }

            // This is where we should notify error
            is ExternalPaymentAction.ProcessReceivedError -> {
                val requestUrl = actions.requestUrl
                val errorCode = actions.errorCode
                val description = actions.description

                // Only errors for the order's own url count; errors from other pages or resources
                // are ignored.
                if (requestUrl == lastPaymentOrder?.url) {
                    lastRequestUrl = requestUrl
                    Logger2.logCallerStack()

                    val message =
                        "Error: ($errorCode) --- Message: ($description) --- Request: ($requestUrl)"
                    CrashReporter.recordException(Throwable(message))
                }
            }

            is ExternalPaymentAction.OnPageFinished -> {
                // The first if-else either closes the page after a failed order url or posts Idle,
                // while a summary url gets neither. The second chain then handles summary and
                // success urls.
                val url = actions.url
                val orderNumber: String?

                if (url == lastRequestUrl && !url.contains("checkout/summary") && !url.contains("checkout/success/order-number/")) {
                    Logger2.logStackTrace()
                    navigationEvents.postValue(ExternalPaymentEvent.ClosePaymentPage)
                } else if (!url.contains("checkout/summary")) {
                    // On a success url, Idle is posted here and Loading just after. When both
                    // posts happen before the main thread dispatches, LiveData delivers only
                    // Loading.
                    paymentState.postValue(ExternalPaymentState.Idle)
                }

                if (url.contains("checkout/success/order-number/")) {
                    paymentState.postValue(ExternalPaymentState.Loading)
                    Logger2.logStackTrace()
                    // The +13 skips the 12 letters of order-number plus the slash. For example,
                    // .../order-number/123456/ gives 123456/, which substringBefore trims to
                    // 123456; without a trailing slash, the whole rest is kept.
                    orderNumber = url.substring(url.indexOf("order-number") + 13)
                        .substringBefore("/")

                    navigationEvents.postValue(
                            if (orderNumber != null)
                                ExternalPaymentEvent.GoToOrderSuccessPage(orderNumber)
                            else null
                    )
                } else if (url.contains("checkout/summary")) {
                    paymentState.postValue(ExternalPaymentState.Loading)
                    Logger2.logStackTrace()
                    navigationEvents.postValue(ExternalPaymentEvent.ClosePaymentPage)
                }
            }

            is ExternalPaymentAction.OnLoadResource -> {
                val url = actions.url

                // Either cancellation marker in any loaded resource url closes the page.
                if (url.contains("payment/cancel/confirm") || url.contains("pay/customerCancellation")) {
                    Logger2.logStackTrace()
                    navigationEvents.postValue(ExternalPaymentEvent.ClosePaymentPage)
                }
            }

            is ExternalPaymentAction.OnLoad -> {
                val uri = actions.uri
                val whiteListDomains = actions.whiteListDomains
                val whiteListSchema = actions.whiteListSchema

                // Schemes are compared case-insensitively; mailto and tel go to a SENDTO or DIAL
                // intent instead of the WebView.
                if (uri.scheme?.equals("mailto", ignoreCase = true) == true) {
                    navigationEvents.postValue(
                            ExternalPaymentEvent.LoadUrl(
                                    uri = uri,
                                    intentAction = Intent.ACTION_SENDTO,
                                    loadUrl = false
                            )
                    )
                } else if (uri.scheme?.equals("tel", ignoreCase = true) == true) {
                    navigationEvents.postValue(
                            ExternalPaymentEvent.LoadUrl(
                                    uri = uri,
                                    intentAction = Intent.ACTION_DIAL,
                                    loadUrl = false
                            )
                    )
                } else {
                    // Each matching list entry posts its own ACTION_VIEW event, so one uri can
                    // emit several events. isToOpen only records whether any entry matched.
                    var isToOpen = true

                    if (whiteListSchema != null) {
                        for (item: String in whiteListSchema) {
                            if (uri.host != null && uri.host == item) {
                                isToOpen = false
                                navigationEvents.postValue(
                                        ExternalPaymentEvent.LoadUrl(
                                                uri = uri,
                                                intentAction = Intent.ACTION_VIEW,
                                                loadUrl = true
                                        )
                                )
                            }
                        }
                    }

                    if (whiteListDomains != null) {
                        for (item: String in whiteListDomains) {
                            if (uri.scheme != null && uri.scheme == item) {
                                isToOpen = false
                                navigationEvents.postValue(
                                        ExternalPaymentEvent.LoadUrl(
                                                uri = uri,
                                                intentAction = Intent.ACTION_VIEW,
                                                loadUrl = false
                                        )
                                )
                            }
                        }
                    }

                    // With no match at all, the WebView loads the uri with no intent.
                    if (isToOpen) {
                        navigationEvents.postValue(
                                ExternalPaymentEvent.LoadUrl(
                                        uri = uri,
                                        intentAction = null,
                                        loadUrl = true
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * The view observes progress here and navigation commands through getViewModel.
     */
    override fun getStatusLiveData() = paymentState

    override fun getViewModel() = navigationEvents


}
