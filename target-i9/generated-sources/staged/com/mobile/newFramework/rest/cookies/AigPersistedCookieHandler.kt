package com.mobile.newFramework.rest.cookies

import app.analytics.CrashReporter
import app.analytics.Logger2
import app.analytics.StringUtils
import com.mobile.newFramework.utils.prefs.CookiesDataStore
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Cookie

class AigPersistedCookieHandler(
    private val cookiesDataStore: CookiesDataStore
) {
    /**
     * Serializes clear, load, save and remove, so a load never interleaves with a save or delete
     * on the same store.
     */
    private val mutex = Mutex()

    suspend fun clear() {
        mutex.withLock { cookiesDataStore.clear() }
    }

    suspend fun loadAll(cachedCookieHandler: AigCachedCookieHandler) {
        mutex.withLock {
            val handshakeCookies = mutableListOf<Cookie>()
            val invalidCookies = mutableListOf<String>()

            // first() reads one snapshot of the store; later changes are not observed.
            val cookies = cookiesDataStore.getAllCookies().first()
            cookies.forEach { (key, value) ->
                val cookie = decodeCookie(value as String)
                if (cookie != null) {
                    handshakeCookies.add(cookie)
                } else{
                    // Keys are collected and deleted only after the loop, once decoded cookies
                    // have reached the cache.
                    invalidCookies.add(key.name)
                }

                val message = "Name: ${cookie?.name} Domain: ${cookie?.domain} expiresAt: ${cookie?.expiresAt} isNull: ${cookie == null}"
                CrashReporter.logMessage("QA Load Cookies", message, 1)
            }
            cachedCookieHandler.addAll(handshakeCookies)
            // Entries that could not be decoded are dropped from the store
            invalidCookies.forEach { cookieKey ->
                cookiesDataStore.deleteCookie(cookieKey)
            }
        }
    }

    suspend fun saveAll(collection: Collection<Cookie>) {
        mutex.withLock {
            collection.forEach { cookie ->
                val cookieStringValue = encodeCookie(AigSerializableCookie(cookie))
                // A null or empty encoding means serialization failed; that cookie is not stored.
                if (!cookieStringValue.isNullOrEmpty()) {
                    // The store key is the cookie name alone, so a cookie with the same name
                    // replaces the stored one whatever its domain or path.
                    cookiesDataStore.storeCookie(cookie.name, cookieStringValue)

                    val message =
                        "Name: ${cookie.name} Domain: ${cookie.domain} expiresAt: ${cookie.expiresAt} persistent: ${cookie.persistent}"
                    CrashReporter.logMessage("QA Response Save Cookies", message, 1)
                }
            }
        }
    }

    private fun encodeCookie(cookie: AigSerializableCookie?): String? {
        if (cookie == null) return null
        val os = ByteArrayOutputStream()
        try {
            val outputStream = ObjectOutputStream(os)
            outputStream.writeObject(cookie)
        } catch (e: IOException) {
            CrashReporter.recordException(e)
            Logger2.logException("WARNING: EXCEPTION IN ENCODE COOKIE", e)
            return null
        }
        return Base64.encodeToString(os.toByteArray(), 0)
    }

    private fun decodeCookie(cookieString: String): Cookie? {
        // An empty value yields null, so loadAll deletes that entry.
        if (StringUtils.isNotNullOrEmpty(cookieString)) {
            val bytes = Base64.decode(cookieString, 0)
            val bis = ByteArrayInputStream(bytes)
            try {
                val ois: ObjectInputStream
                ois = ObjectInputStream(bis)

                val serializableCookie = ois.readObject() as AigSerializableCookie
                return serializableCookie.cookie
            } catch (e: Exception){
                CrashReporter.recordException(e)
                Logger2.logException("WARNING: EXCEPTION IN DECODE COOKIE: ", e)
                return null
            }
        }
        return null
    }

    suspend fun remove(cookie: Cookie) {
        mutex.withLock {
            cookiesDataStore.deleteCookie(cookie.name)
        }
    }

    suspend fun remove(collection: Collection<Cookie>) {
        mutex.withLock {
            collection.forEach {cookie ->
                cookiesDataStore.deleteCookie(cookie.name)
            }
        }
    }
}
