package com.mobile.newFramework.rest.cookies

import app.analytics.CrashReporter
import okhttp3.Cookie

class AigCachedCookieHandler {

    /**
     * Keeps insertion order, and every access goes through a synchronized method.
     */
    private val cookies = LinkedHashSet<AigSerializableCookie>()

    @Synchronized
    fun addAll(newCookies: Collection<Cookie>) {
        AigSerializableCookie.wrapAll(newCookies).forEach {
            // Remove first so an equal newer cookie replaces the stored one, and an already
            // expired one just deletes the stored copy.
            cookies.remove(it)
            if (!AigCookieJar.isCookieExpired(it.cookie)) {
                cookies.add(it)
                CrashReporter.logWithLevel(tag = "QA Response Save Cookies", message = "Name: ${it.cookie.name} Domain: ${it.cookie.domain} expiresAt: ${it.cookie.expiresAt} persistent: ${it.cookie.persistent}", 1)
            }
        }
    }

    @Synchronized
    fun clear() {
        cookies.clear()
    }

    @Synchronized
    fun getCookies(): List<Cookie> = cookies.map { it.cookie }

    @Synchronized
    fun remove(cookie: Cookie) {
        CrashReporter.logWithLevel(tag = "QA Remove Cookies", message = "Name: ${cookie.name} Domain:${cookie.domain} expiresAt: ${cookie.expiresAt}", 1)
        cookies.remove(AigSerializableCookie(cookie))
    }

    @Synchronized
    fun remove(cookiesToRemove: Collection<Cookie>) {
        cookies.removeAll(AigSerializableCookie.wrapAll(cookiesToRemove))
    }

}
