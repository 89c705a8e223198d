package com.mobile.newFramework.rest.cookies

import app.analytics.CrashReporter
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

open class AigCookieJar(
        private val aigCachedCookieHandler: AigCachedCookieHandler,
        private val aigPersistedCookieHandler: AigPersistedCookieHandler
) : CookieJar {

    private val cached get() = aigCachedCookieHandler
    private val persisted get() = aigPersistedCookieHandler

    companion object {
        fun isCookieExpired(cookie: Cookie): Boolean {
            // A cookie whose expiresAt equals the current time still counts as valid.
            return cookie.expiresAt < System.currentTimeMillis()
        }

        const val PHP_SESSID_COOKIE_NAME = "PHPSESSID"
        const val MERCURIO_SESSID_COOKIE_NAME = "MERCURIOSESSID"
        const val GALTETIA_SESSION_COOKIE_NAME = "JSC"
        const val GALTETIA_LNTM_COOKIE_NAME = "LNTM"
    }

    init {
        loadPersistedToMemory()
    }

    open suspend fun clear() {
        cached.clear()
        persisted.clear()
        CrashReporter.logWithLevel(tag = "QA Clear Cookies", message = "clear cached and persisted cookies", 1)
    }

    private fun filterPersistentCookies(cookies: List<Cookie>): List<Cookie> {
        return cookies.filter { it.persistent }
    }

    /**
     * Gives an empty string, not null, when no cached cookie has this name.
     */
    private fun getCookieValueByName(name: String): String =
            cached.getCookies().firstOrNull { it.name == name }?.value ?: ""

    /**
     * runBlocking waits for the persisted load, so memory is filled before the constructor or
     * update() returns.
     */
    private fun loadPersistedToMemory() = runBlocking { persisted.loadAll(cached) }

    open fun getCachedCookies(): List<Cookie> = cached.getCookies()

    open fun getGaltetiaLNTMCookie() = getCookieValueByName(GALTETIA_LNTM_COOKIE_NAME)

    open fun getGaltetiaSessionCookie() = getCookieValueByName(GALTETIA_SESSION_COOKIE_NAME)

    // The same values for callers that read them as properties.
    @get:JvmName("cachedCookiesValue")
    val cachedCookies: List<Cookie> get() = getCachedCookies()

    @get:JvmName("galtetiaLNTMCookieValue")
    val galtetiaLNTMCookie: String get() = getGaltetiaLNTMCookie()

    @get:JvmName("galtetiaSessionCookieValue")
    val galtetiaSessionCookie: String get() = getGaltetiaSessionCookie()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val allCookiesMatchingUrl = mutableListOf<Cookie>()
        // Expired cookies are gathered during the scan and removed from both stores once it ends.
        val expiredCookies = mutableListOf<Cookie>()

        cached.getCookies().forEach { cookie ->
            if (isCookieExpired(cookie)) {
                CrashReporter.logWithLevel(tag = "QA Request Remove Cookies", message = "Name: ${cookie.name} Domain: ${cookie.domain} expiresAt: ${cookie.expiresAt} SysTime: ${System.currentTimeMillis()} isValueNullOrEmpty: ${cookie.value.isNullOrEmpty()}", 1)
                expiredCookies.add(cookie)
            } else {
                if (cookie.matches(url)) {
                    allCookiesMatchingUrl.add(cookie)
                    CrashReporter.logWithLevel(tag = "QA Request Load Cookies", message = "Name: ${cookie.name} Domain: ${cookie.domain} expiresAt: ${cookie.expiresAt} isValueNullOrEmpty: ${cookie.value.isNullOrEmpty()}", 1)
                }
            }
        }
        // Expired cookies are dropped from both the persisted and the in-memory store
        synchronized(expiredCookies) {
            runBlocking { persisted.remove(expiredCookies) }
            cached.remove(expiredCookies)
        }
        return allCookiesMatchingUrl
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cached.addAll(cookies)
        // Every cookie goes to memory, but only persistent ones are stored, so
        // loadPersistedToMemory never brings back session cookies.
        runBlocking { persisted.saveAll(filterPersistentCookies(cookies)) }
    }

    open fun update() {
        loadPersistedToMemory()
    }

}
