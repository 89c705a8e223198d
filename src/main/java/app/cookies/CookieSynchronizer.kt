package app.cookies

import android.content.Context
import android.webkit.CookieManager
import app.context.AppContextHolder
import com.mobile.newFramework.rest.cookies.AigCookieJar
import com.mobile.remote.common.AigHttpClient

object CookieSynchronizer {

    @JvmField
    val cookieManager: CookieManager = CookieManager.getInstance()

    @JvmStatic
    fun syncCookies() {
        // removeAllCookies runs asynchronously, and null means no completion callback is wanted.
        if (cookieManager.hasCookies()) {
            cookieManager.removeAllCookies(null)
        }

        // Fails early when the application context has not been set yet.
        AppContextHolder.application.applicationContext as Context
        (AigHttpClient.aigHttpClient.cookieJar as AigCookieJar).update()

        // Set all current cookies stored in AigCookieJar to the
        // CookieManager instance of the WebView.
        val cookieJar = (AigHttpClient.aigHttpClient.cookieJar as AigCookieJar)
        // The cached cookies are copied before iterating, and a null cache writes nothing. Each
        // cookie is set under its own domain, e.g. name "id", value "7" and domain "d" gives
        // "id=7; Domain=d".
        cookieJar.cachedCookies?.toList()?.forEach {
            cookieManager.setCookie(it.domain, "${it.name}=${it.value}; Domain=${it.domain}")
        }
    }
}
