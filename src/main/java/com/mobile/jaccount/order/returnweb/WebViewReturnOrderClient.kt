package com.mobile.jaccount.order.returnweb

import app.analytics.CrashReporter
import app.analytics.Logger2
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mobile.jalrotor.order.returnweb.WebOrderReturnViewState

/**
 * Maps each URL the WebView loads or requests to a view state and reports it through
 * onViewStateChanged. With null urls, every URL is reported as CloseState and every navigation is
 * blocked.
 */
class WebViewReturnOrderClient(
    private val urls: ReturnOrderUrls?
) : WebViewClient() {

    var onViewStateChanged: ((WebOrderReturnViewState) -> Unit)? = null

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the string "null", not null. It matches no pattern and maps to
        // IdleState.
        val viewState = urls?.getViewState(request?.url.toString())
        onViewStateChanged?.invoke(viewState ?: WebOrderReturnViewState.NavigationState.CloseState)
        // Returning true stops the WebView from loading. Only IdleState URLs load, and nothing
        // loads when urls is null.
        return viewState is WebOrderReturnViewState.NavigationState || urls == null
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Called for every resource, not only page loads, and on a WebView background thread. Only
        // main frame requests are reported, and the callback is posted to the main thread.
        if (request?.isForMainFrame == true) {
            val viewState = urls?.getViewState(request?.url.toString())
            view?.post { onViewStateChanged?.invoke(viewState ?: WebOrderReturnViewState.NavigationState.CloseState) }
        }
        // Only observes requests. The response is never replaced.
        return null
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        // Only failures on brand hosts show the error state. Other hosts' failures are ignored.
        // isBrandUrl is a member extension, so it needs with(urls).
        if (urls != null && with(urls) { failingUrl.lowercase().isBrandUrl() }) {
            reportError(errorCode, description, failingUrl, null)
            onViewStateChanged?.invoke(WebOrderReturnViewState.NavigationState.ShowErrorState)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val viewState = urls?.getViewState(url)
        onViewStateChanged?.invoke(viewState ?: WebOrderReturnViewState.NavigationState.CloseState)

        return if (urls != null) {
            viewState is WebOrderReturnViewState.NavigationState
        } else {
            true
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // No super call: it hands a main-frame error to the older overload, which would report it
        // and show the error state a second time.
        if (urls != null && with(urls) { request?.url?.toString()?.lowercase().isBrandUrl() }) {
            // Reports only the host plus the request headers. The older overload passes the whole
            // failing URL.
            reportError(error?.errorCode, error?.description.toString(), request?.url?.host, request?.requestHeaders)
            // A failed image or script leaves the page as it is; only a failed page shows the error.
            if (request?.isForMainFrame == true) onViewStateChanged?.invoke(WebOrderReturnViewState.NavigationState.ShowErrorState)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        val viewState = urls?.getViewState(url)
        onViewStateChanged?.invoke(viewState ?: WebOrderReturnViewState.NavigationState.CloseState)

        return super.shouldInterceptRequest(view, url)
    }

    companion object {
        val TAG: String = WebViewReturnOrderClient::class.java.simpleName

        /**
         * Logs a warning and records a non-fatal Throwable. Null arguments appear as "null" in the
         * message.
         */
        fun reportError(code: Int?, description: String?, host: String?, headers: Map<String, String>?) {
            Logger2.logWarning("$TAG - $code $description $headers $host")
            CrashReporter.recordException(Throwable("Error: ($code) --- Message: ($description) --- Headers: ($headers) --- Request: ($host)"))
        }
    }
}
