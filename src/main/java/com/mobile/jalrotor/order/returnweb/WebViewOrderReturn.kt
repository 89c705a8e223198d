package com.mobile.jalrotor.order.returnweb

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebView

/**
 * The web view of the order return pages. The return site keeps the customer's session in
 * cookies, its own and those of the pages it embeds, so the view takes both.
 */
class WebViewOrderReturn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /** Lets this view keep the session cookies, including third-party ones. */
    fun initCookieManager() {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(this@WebViewOrderReturn, true)
        }
    }
}
