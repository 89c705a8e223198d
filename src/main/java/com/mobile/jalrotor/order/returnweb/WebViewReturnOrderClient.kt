/*
 * Maps each URL the WebView requests or navigates to onto a ViewState via
 * WebViewReturnOrderStateHandler, and hands that state to the callback set through
 * configureOnPageIntercept. Navigations are cancelled whenever the state is Blocked, while
 * resource requests are only observed and left to the default loading. Once destroy() clears the
 * handler, every URL falls back to Login, so all navigation is cancelled. Load errors on zando or
 * galtetia hosts are logged, reported and turned into a HomeRedirect state.
 */
package com.mobile.jalrotor.order.returnweb

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.CrashReporter
import app.analytics.Logger2 as Logger
import java.util.Locale

class WebViewReturnOrderClient(private var stateHandler: WebViewReturnOrderStateHandler?) : WebViewClient() {

    /**
     * Optional listener; while it is null, states are still computed but not published.
     * shouldInterceptRequest may call it off the main thread.
     */
    private var onPageIntercept: ((ViewState) -> Unit)? = null

    fun configureOnPageIntercept(block: ((ViewState) -> Unit)?) {
        onPageIntercept = block
    }

    fun destroy() {
        stateHandler = null
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A null request gives the string "null", which matches no path and yields Unhandled; a
        // cleared handler yields Login.
        val currentViewState = stateHandler?.fetchCurrentViewState(request?.url.toString()) ?: ViewState.Blocked.Login
        onPageIntercept?.invoke(currentViewState)
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val currentViewState = stateHandler?.fetchCurrentViewState(request?.url.toString()) ?: ViewState.Blocked.Login
        // Returning true cancels the load: for example, an /customer/order/index URL maps to a
        // Blocked state, so the result is true.
        val shouldNotLoad = stateHandler?.isShouldNotToLoadUrl(currentViewState) ?: true
        onPageIntercept?.invoke(currentViewState)
        return shouldNotLoad
    }

    /**
     * This legacy overload is kept in step with the request-based one above.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val currentViewState = stateHandler?.fetchCurrentViewState(url) ?: ViewState.Blocked.Login
        val shouldNotLoad = stateHandler?.isShouldNotToLoadUrl(currentViewState) ?: true
        onPageIntercept?.invoke(currentViewState)
        return shouldNotLoad
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        val currentViewState = stateHandler?.fetchCurrentViewState(url) ?: ViewState.Blocked.Login
        onPageIntercept?.invoke(currentViewState)
        return super.shouldInterceptRequest(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // The URL is lowercased first, so "GALTETIA" matches too. Errors from other hosts are neither
        // logged nor redirected.
        val isZando = stateHandler?.isHostGaltetiaOrZando(request?.url?.toString()?.lowercase(Locale.ROOT)) == true
        if (isZando) {
            val errorCode = error?.errorCode
            val errorDescription = error?.description.toString()
            val headers = request?.requestHeaders
            // Only the host, not the full URL, is logged as the failing request.
            val failingUrl = request?.url?.host

            logError(errorCode, errorDescription, failingUrl, headers)
            onPageIntercept?.invoke(ViewState.Blocked.HomeRedirect)
        }
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        val isZando = stateHandler?.isHostGaltetiaOrZando(failingUrl.lowercase(Locale.ROOT)) == true
        if (isZando) {
            logError(errorCode, description, failingUrl)
            onPageIntercept?.invoke(ViewState.Blocked.HomeRedirect)
        }
    }

    companion object {
        private const val TAG = "WebViewReturnOrderClient"

        /**
         * headers defaults to null for the legacy overload, which has no request to read them
         * from.
         */
        private fun logError(errorCode: Int?, description: String, failingUrl: String?, headers: MutableMap<String, String>? = null) {
            Logger.log("$TAG - $errorCode $description $headers $failingUrl")
            CrashReporter.report(Throwable("Error: ($errorCode) --- Message: ($description) --- Headers: ($headers) --- Request: ($failingUrl)"))
        }
    }
}
