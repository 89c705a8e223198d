/*
 * Connects a checkout WebView to a ProductViewContract and forwards page events to it. It
 * intercepts every navigation: mailto and tel links become dial or send intents, and other links
 * load in the same view. Page start records the URL that onReceivedError later checks against, and
 * stops images on the finish pages. Page finish uses awaitingRedirect to choose one reaction, then
 * acts on success and fail URLs. On a fail page it passes the page text to the JavaScript object
 * named INTERFACE. Load and SSL errors both go through reportLoadError.
 */
package webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.analytics.CrashReporter
import app.analytics.Logger2

import app.presentation.ProductViewContract

class CheckoutWebViewClient(val actions: ProductViewContract) : WebViewClient(){

    /**
     * Set when a finished URL equals actions.getTitle() and is not a finish page. The next
     * onPageFinished clears it and calls showMessage(null) instead of any other branch of the
     * first when.
     */
    var awaitingRedirect = false

    /**
     * URL of the last started page other than the one equal to actions.getTitle(). onReceivedError
     * reports only errors whose request URL matches it, so failed subresources are ignored.
     */
    var lastPageUrl: String? = null

    /**
     * The mailto check comes before the tel check. If view is null and the URI is neither mailto
     * nor tel, nothing is loaded.
     */
    fun openExternalUri(view: View?, uri: Uri) {
        when {
            uri.toString().startsWith("mailto:") -> actions.handleIntent(Intent(Intent.ACTION_SENDTO, uri))
            uri.toString().startsWith("tel:") -> actions.handleIntent(Intent(Intent.ACTION_DIAL, uri))
            view != null -> (view as WebView).loadUrl(uri.toString())
        }
    }

    /**
     * Returning true stops the WebView's own load, so the only load is the one openExternalUri
     * starts.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        openExternalUri(view, Uri.parse(url))
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // When request is null, the safe call gives null and toString() turns it into the string
        // "null", which is what gets parsed.
        openExternalUri(view, Uri.parse(request?.url.toString()))
        return true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger2.logStackTrace()

        // Returning here leaves lastPageUrl unchanged and skips showError and the image settings.
        if (url == actions.getTitle()) {
            return
        }
        System.currentTimeMillis()
        lastPageUrl = url

        actions.showError()
        // Images are turned off on the finish pages before they render.
        if (url.contains("multistep/finishsuccess") ||
                url.contains("multistep/finishfail")) {
            view.settings.loadsImagesAutomatically = false
            view.settings.blockNetworkImage = true
        }
    }

    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
        try {
            Logger2.logStackTrace()
        } catch (e: OutOfMemoryError) {
            Logger2.logStackTrace()
            e.printStackTrace()
        }
        // Progress is hidden as soon as a cancel resource loads, before onPageFinished runs.
        if (url.contains("payment/cancel/confirm") || url.contains("pay/customerCancellation")) {
            Logger2.logStackTrace()
            actions.hideProgress()
        }
    }




    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Logger2.logStackTrace()
        // Only the first matching branch runs. For example, a finishfail URL with isEnabled()
        // false matches no branch, so no progress is shown.
        when {
            awaitingRedirect -> {
                Logger2.logStackTrace()
                awaitingRedirect = false
                actions.showMessage(null)
            }
            // Sets the redirect flag, then calls onStart, onBack and onDestroy in that order.
            url == actions.getTitle() && !url.contains("multistep/finishfail") && !url.contains("multistep/finishsuccess") -> {
                Logger2.logStackTrace()
                awaitingRedirect = true
                actions.onStart()
                actions.onBack()
                actions.onDestroy()
            }
            (actions.isEnabled() ) -> {
                actions.showProgress()
                actions.refresh()
            }
            !url.contains("multistep/finishfail") -> actions.showProgress()
        }

        when {
            // This when runs regardless of the first one, so a finish page can trigger both.
            url.contains("multistep/finishsuccess") -> {
                Logger2.logStackTrace()
                actions.close()
            }
            url.contains("multistep/finishfail") -> {
                actions.showError()
                Logger2.logStackTrace()
                // Sends the whole document text to processContentFail on the object registered as
                // INTERFACE.
                view.loadUrl(
                        "javascript:window.INTERFACE.processContentFail(document.documentElement.textContent);")
            }
            url.contains("checkout/success") || url.contains("checkout/finish") -> {
                actions.showError()
                Logger2.logStackTrace()
                actions.close()
            }
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView,
                                           handler: HttpAuthHandler, host: String, realm: String) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
        Logger2.logWarning("ON RECEIVED HTTP AUTH REQUEST")
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest,
                                 error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.url.toString() != lastPageUrl) return
        reportLoadError(
            errorCode = error.errorCode,
            description = error.description.toString(),
            request = request.url.toString()
        )
    }

    /**
     * The recorded message has the form "Error: (-2) --- Message: (desc) --- Request: (url)".
     */
    fun reportLoadError(errorCode: Int, description: String, request: String) {
        actions.showMessage(request)
        Logger2.logCallerStack()
        CrashReporter.recordException(
            Throwable("Error: ($errorCode) --- Message: ($description) " + "--- Request: ($request)"))
    }



    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler,
                                    error: SslError) {
        Logger2.logError("Received ssl error: $error")
        reportLoadError(
                errorCode = error.primaryError,
                description = error.toString(),
                request = error.url
        )
        // Cancelling aborts the load instead of proceeding despite the certificate error.
        handler.cancel()
    }

}
