package com.mobile.controllers

import android.content.Context
import android.webkit.CookieManager
import app.context.AppContextHolder
import com.mobile.newFramework.rest.cookies.AigCookieJar
import com.mobile.remote.common.AigHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Class responsible for copying all the cookies from the OkHttpClient to the WebViews CookieManager.
 * It's used with the AigHttpClient.
 */
object CookieManagerHandler {

    @JvmField
    val cookieManager: CookieManager = CookieManager.getInstance()

    /**
     * Copies all of the cookies cached by OkHttp into the WebView CookieManager.
     */
    @JvmStatic
    fun syncCookies() {
        // Clean old cookies before copying the current ones.
        if (cookieManager.hasCookies()) {
            cookieManager.removeAllCookies(null)
        }

        val context = AppContextHolder.application.applicationContext as Context
        (AigHttpClient.aigHttpClient.cookieJar as AigCookieJar).update()

        // When cachedCookies is null nothing is copied, yet the WebView store has already been
        // cleared above.
        val cookies = (AigHttpClient.aigHttpClient.cookieJar as AigCookieJar).cachedCookies
        cookies?.toList()?.forEach {
            // Only name, value and Domain are copied, so Path, expiry and Secure flags are
            // dropped; without an Expires the WebView keeps these as session cookies.
            val cookie = "${it.name}=${it.value}; Domain=${it.domain}"
            val domain = it.domain
            cookieManager.setCookie(domain, cookie)
        }
    }

    /**
     * Clear all cookies from the CookieManager.
     */
    @JvmStatic
    fun clearCookies() {
        if (cookieManager.hasCookies()) {
            // Returns before removal finishes.
            GlobalScope.launch(Dispatchers.IO) { cookieManager.removeAllCookies(null) }
        }
    }
}
