package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.Logger2

class WebClient (private val webClientInterface: WebClientListener): WebViewClient() {

    /** {@inheritDoc}  */
    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)

        try {
            Logger2.logStackTrace()
        } catch (err: OutOfMemoryError) {
            Logger2.logStackTrace()
            err.toString()
            Logger2.logCallerStack()
        }

        // The listener is notified for every loaded resource, after the logging step.
        webClientInterface.notifyResourceLoaded(url)
    }

    /** {@inheritDoc}  */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Logger2.logStackTrace()
        webClientInterface.notifyPageFinished(url)

    }

    /** {@inheritDoc}  */
    override fun onPageStarted(view: WebView, url: String, facicon: Bitmap?) {
        super.onPageStarted(view, url, facicon)
        Logger2.logStackTrace()
        webClientInterface.notifyPageStarted()

        // Image loading is turned off on checkout success and summary pages. Nothing in this class
        // turns it back on for later pages in the same view.
        if (url.contains("checkout/success/order-number/") || url.contains("checkout/summary")) {
            view.settings.loadsImagesAutomatically = false
            view.settings.blockNetworkImage = true
        }
    }

    /** {@inheritDoc}  */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        val failingUrl = request.url.toString()
        webClientInterface.notifyError(error.errorCode, failingUrl, error.description.toString())
    }

    /** {@inheritDoc}  */
    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        // The base implementation cancels the request, so no credentials are sent.
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
        Logger2.logWarning("ON RECEIVED HTTP AUTH REQUEST")
    }

    /** {@inheritDoc}  */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Logger2.logError("Received ssl error: $error")
        val failingUrl = error.url
        val primaryError = error.primaryError
        webClientInterface.notifySslError(primaryError, failingUrl, error.toString())
        // Cancelling refuses the certificate, so the page with the SSL error does not load. The
        // listener is told before the cancel.
        handler.cancel()
    }

    /**
     * Returning true keeps every navigation out of the webview. The listener decides how to open
     * the URI.
     */
    override fun shouldOverrideUrlLoading(webview: WebView?, request: WebResourceRequest?): Boolean {
        val path = Uri.parse(request?.url.toString())
        webClientInterface.openUri(path)
        return true
    }

    /**
     * Older platform versions call this String overload, so it mirrors the request-based one.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val path = Uri.parse(url)
        webClientInterface.openUri(path)
        return true
    }

}
