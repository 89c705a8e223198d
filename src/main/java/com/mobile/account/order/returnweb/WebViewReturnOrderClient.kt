/*
 * Maps each URL the WebView requests or navigates to into a ViewState through the state handler,
 * and pushes it to the callback set with configureOnPageIntercept. Load errors are logged,
 * reported and passed on as Error. Navigations to intercepted states are cancelled, while resource
 * requests are only observed and still load normally. After destroy() clears the handler, every
 * URL is treated as Login and every navigation is cancelled.
 */
package com.mobile.account.order.returnweb

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.main.feature.account.orderreturn.ViewState
import com.mobile.newFramework.utils.FirebaseCrashlyticsSDK
import com.mobile.newFramework.utils.output.Print

class WebViewReturnOrderClient(
        private var stateHandler: WebViewReturnOrderStateHandler?
): WebViewClient() {

    /**
     * Every error is logged. All but INTERNET_DISCONNECTED_ERROR_CODE, a null code included, also
     * go to Crashlytics as non-fatals.
     */
    fun logAndReportError(errorCode: Int?, errorDescription: String?) {
        Print.i("$TAG - $errorCode: $errorDescription")
        if (errorCode != INTERNET_DISCONNECTED_ERROR_CODE) FirebaseCrashlyticsSDK.sendNonFatal(Throwable("$errorCode - $errorDescription"))
    }

    private val TAG = WebViewReturnOrderClient::class.java.simpleName

    /**
     * Null until configureOnPageIntercept runs; until then states are computed but dropped.
     */
    private var onPageIntercept: ((ViewState) -> Unit)? = null

    fun configureOnPageIntercept(onPageFinished: (ViewState) -> Unit) {
        onPageIntercept = onPageFinished
    }

    fun destroy() {
        stateHandler = null
    }

    /**
     * This older overload sends Error on every call, with no main-frame check.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        logAndReportError(errorCode, description)
        onPageIntercept?.invoke(ViewState.Intercepted.Error)
    }

    /**
     * This overload also fires for failed subresources, so only a failed main frame leads to the
     * error screen.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        logAndReportError(error?.errorCode, error?.description.toString())
        if (request?.isForMainFrame == true) onPageIntercept?.invoke(ViewState.Intercepted.Error)
    }

    /**
     * Called for subresources too, so the callback fires per request; an image URL matching no
     * known path yields Loading. A null request becomes the text "null", which also maps to
     * Loading.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val state: ViewState = stateHandler?.fetchCurrentViewState(request?.url.toString()) ?: ViewState.Intercepted.Login
        onPageIntercept?.invoke(state)
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        val state: ViewState = stateHandler?.fetchCurrentViewState(url) ?: ViewState.Intercepted.Login
        onPageIntercept?.invoke(state)
        return super.shouldInterceptRequest(view, url)
    }

    /**
     * Example: a URL containing /customer/order/index maps to OrderList, which is intercepted.
     * True is returned, the WebView stays on its page, and the callback gets OrderList.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val state: ViewState = stateHandler?.fetchCurrentViewState(request?.url.toString()) ?: ViewState.Intercepted.Login
        val shouldNot: Boolean = stateHandler?.isShouldNotToLoadUrl(state) ?: true
        onPageIntercept?.invoke(state)
        return shouldNot
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val state: ViewState = stateHandler?.fetchCurrentViewState(url) ?: ViewState.Intercepted.Login
        val shouldNot: Boolean = stateHandler?.isShouldNotToLoadUrl(state) ?: true
        onPageIntercept?.invoke(state)
        return shouldNot
    }

    companion object {
        const val INTERNET_DISCONNECTED_ERROR_CODE = -2
    }
}
