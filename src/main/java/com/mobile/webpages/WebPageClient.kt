/*
 * Turns navigation inside a WebView into app actions through a WebPageCallbacks instance. Both
 * shouldOverrideUrlLoading overloads decode the URL and pass it to handleLink, which splits an
 * internal "link::id" target and maps the link part to a FragmentType. That type decides whether
 * the callback loads an external URL, reloads, or gets a Bundle through saveState or restoreState.
 * When handleLink returns false, a URL that URLUtil accepts is loaded through the callback. Every
 * URL is claimed by returning true, so the WebView never navigates by itself. Error callbacks ask
 * the callback to reload.
 */
package com.mobile.webpages

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.HttpAuthHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.Logger2
import app.analytics.StringUtils
import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.objects.home.TeaserCampaign
import com.mobile.newFramework.objects.home.type.TeaserGroupType
import app.util.AppUtils
import webpages.WebPageCallbacks
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.ArrayList

/**
 * Web client implementation for handling mobile APP internal target links.
 */
class WebPageClient(private val callback: WebPageCallbacks) : WebViewClient() {

    companion object {
        const val NO_VALUE = 0
    }

    private val TAG = WebPageClient::class.java.simpleName
    private val campaignsKey = "campaigns"
    private var pageTitle: String = "WebPage"

    /**
     * Expects "link::id". Returns false for a link without a separator, or after asking the callback
     * to reload. Every other path returns true.
     */
    fun handleLink(url: String): Boolean {
        val tokens = StringUtils.splitNonEmpty(url, "::")
        if (tokens.size < 2) {
            return false
        }
        // More than two tokens is treated as a broken link.
        if (tokens.size != 2) {
            // The reload is requested before returning false, so the caller's fallback still runs:
            // in shouldOverrideUrlLoading a URL that passes URLUtil.isValidUrl is also handed to
            // callback.loadUrl.
            callback.reload()
            return false
        }

        val link = tokens[0]
        val targetId = tokens[1]
        val type = AppUtils.toFragmentType(link)

        // For an external link the id token is itself the address passed to callback.loadUrl.
        if (type == FragmentType.EXTERNAL_LINK) {
            Logger2.logError("OPENING EXTERNAL LINK: " + url)
            callback.loadUrl(targetId)
            return true

        } else if (type == FragmentType.UNKNOWN) {
            Logger2.logError("WARNING: UNKNOWN TARGET LINK: " + url)
            callback.reload()
            return false

        } else if (type === FragmentType.CAMPAIGNS) {
            // Builds a list holding one campaign titled with pageTitle, which this class never
            // reassigns, so it is always "WebPage". The "bannerGroupType" and "PAGE_TYPE" keys are
            // the same ones createArgs writes.
            val bundle = Bundle()
            bundle.putSerializable("bannerGroupType", null)
            val campaigns = ArrayList<TeaserCampaign>()
            campaigns.add(TeaserCampaign(pageTitle, targetId))
            bundle.putParcelableArrayList(campaignsKey, campaigns)
            bundle.putString("PAGE_TYPE", link)
            callback.saveState(bundle)

        } else if (type == FragmentType.WEB_STATIC_PAGE
                || type == FragmentType.WEB_SHOP_PAGE
                || type == FragmentType.WEB_LINK_PAGE
                || type === FragmentType.WEB_ORDER_RETURN_TERMS) {

            // Web page types pass their arguments to restoreState, while the catalog, product and
            // order types below use saveState with an identical bundle layout.
            val bundle = BundleArgs.createArgs(pageTitle, targetId, null, link)
            callback.restoreState(bundle)

        } else if (type == FragmentType.CATALOG || type == FragmentType.PRODUCT_DETAILS || type == FragmentType.ORDER_DETAILS) {
            val bundle = BundleArgs.createArgs(pageTitle, targetId, null, link)
            callback.saveState(bundle)
        }

        // A type matched by no branch reaches here without any callback, is only logged, and still
        // counts as handled.
        Logger2.logWarning("TARGET LINK: TYPE:" + type + " TITLE:" + pageTitle + " ID:" + targetId)

        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Logger2.logWarning("ON PAGE FINISHED: " + url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger2.logWarning("ON PAGE STARTED: " + url)
    }

    /**
     * This older overload reloads on every reported error, with no main-frame check.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        Logger2.logWarning("ON PAGE RECEIVED ERROR: " + failingUrl)
        callback.reload()
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
        Logger2.logWarning("ON RECEIVED HTTP AUTH REQUEST")
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        var url = request.url.toString()

        // Uri.decode is used only for link parsing. The validity check and loadUrl below get the
        // raw, still-encoded url.
        val decodedUrl = Uri.decode(url)
        if (handleLink(decodedUrl)) {
        } else if (URLUtil.isValidUrl(url)) {
            callback.loadUrl(url)
        } else
            return true

        return true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        Logger2.logWarning("ON PAGE RECEIVED ERROR: " + request?.url)
        // Only a failure of the main document triggers a reload. Failed subresources such as
        // images or scripts are just logged.
        if (request?.isForMainFrame == true) {
            callback.reload()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Logger2.logWarning("SHOULD OVERRIDE URL LOADING: " + url)

        var decodedUrl = url
        try {
            // URLDecoder turns '+' into a space and throws IllegalArgumentException on a malformed
            // percent escape. If decoding fails, decodedUrl keeps the raw url.
            decodedUrl = URLDecoder.decode(url, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            Logger2.logException("WARNING ON DECODE URL", e)
        } catch (e: IllegalArgumentException) {
            Logger2.logException("WARNING ON DECODE URL", e)
        }

        // This uses the same decision chain as the request-based overload. Every path returns
        // true, so an invalid URL that is not an internal link is silently dropped.
        if (handleLink(decodedUrl)) {
        } else if (URLUtil.isValidUrl(url)) {
            callback.loadUrl(url)
        } else
            return true

        return true
    }

    object BundleArgs {

        /**
         * Writes title, id, banner group type and page type under fixed keys. A null title or
         * bannerGroupType is stored as null rather than omitted.
         */
        fun createArgs(title: String?, id: String, bannerGroupType: TeaserGroupType?, pageType: String): Bundle {
            val args = Bundle()
            args.putString("arg_title", title)
            args.putString("arg_id", id)
            args.putSerializable("bannerGroupType", bannerGroupType)
            args.putString("PAGE_TYPE", pageType)
            return args
        }
    }
}
