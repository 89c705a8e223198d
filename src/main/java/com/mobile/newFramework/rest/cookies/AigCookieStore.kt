/*
 * Adds persistence to an in-memory cookie store by saving cookies in shared preferences,
 * serialized through AigPersistentHttpCookie and Base64, under the key cookie name plus shop
 * domain. The constructor reloads saved cookies into memory, keeping only unexpired ones whose
 * domain matches the shop domain. add replaces an existing cookie by removing it from preferences
 * and memory, adding it in memory, then storing it. removeAll empties both places. Only URIs whose
 * authority contains the shop domain are written to or deleted from preferences.
 */
package com.mobile.newFramework.rest.cookies

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import app.core.api.settings.shop.ShopConfig
import com.mobile.newFramework.utils.CollectionUtils
import com.mobile.newFramework.utils.TextUtils
import com.mobile.newFramework.utils.output.Print
import com.mobile.newFramework.utils.prefs.CookiesSharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.HttpCookie
import java.net.URI

open class AigCookieStore(private val mContext: Context) : InMemoryCookieStore() {

    private val mCookiePrefs: SharedPreferences = CookiesSharedPreferences.get(mContext)

    init {
        loadPersistentCookies()
    }

    /**
     * If the configured domain is empty the configuration is loaded first; the returned domain can
     * still be empty.
     */
    @NonNull
    private fun getShopDomain(): String {
        val configuration = ShopConfig.get()
        val context = mContext
        if (configuration.shopDomain.isEmpty()) {
            configuration.load(context)
        }
        return configuration.shopDomain
    }

    /**
     * Reloaded cookies are all filed under the shop URI, whatever URI they were first set for.
     * Expired, mismatched or null cookies are only logged and skipped.
     */
    private fun addNewMemoryCookie(@Nullable httpCookie: HttpCookie?): Boolean {

        val domain = getShopDomain()

        if (httpCookie != null && !httpCookie.hasExpired() && HttpCookie.domainMatches(httpCookie.domain, domain)) {
            Print.i("SET COOKIE: " + httpCookie.domain + " " + httpCookie.name)
            super.add(URI.create(getShopUri()), httpCookie)
            return true
        }

        if (httpCookie != null && httpCookie.hasExpired()) {
            Print.w("SET COOKIE: COOKIE HAS EXPIRED " + httpCookie.domain + " " + httpCookie.name)

        } else if (httpCookie != null && !httpCookie.domain.contains(domain)) {
            Print.w("SET COOKIE: COOKIE DOMAIN NOT MATCH " + domain + " != " + httpCookie.domain)

        } else {
            Print.w("SET COOKIE: COOKIE IS EMPTY")
        }

        return false
    }


    private fun clear() {
        mCookiePrefs.edit().clear().apply()
    }

    @Nullable
    private fun decodeCookie(@Nullable cookieString: String?): HttpCookie? {
        if (TextUtils.isNotEmpty(cookieString)) {
            // Flag 0 is Base64.DEFAULT, matching the encoding in encodeCookie.
            val bytes = Base64.decode(cookieString, 0)
            val byteArrayInputStream = ByteArrayInputStream(bytes)
            try {
                val objectInputStream = ObjectInputStream(byteArrayInputStream)
                return (objectInputStream.readObject() as AigPersistentHttpCookie).cookie
            } catch (e: IOException) {
                Print.w("WARNING: EXCEPTION IN DECODE COOKIE", e)
            } catch (e: ClassNotFoundException) {
                Print.w("WARNING: EXCEPTION IN DECODE COOKIE", e)
            }
        }
        return null
    }

    /**
     * A null URI skips the authority check, so the saved entry is always deleted.
     */
    private fun delete(uri: URI?, @NonNull cookie: HttpCookie) {
        if (uri != null && !TextUtils.contains(uri.authority, getShopDomain())) {
            return
        }

        // The key ignores path, so two cookies with the same name for one shop share a single
        // entry.
        val name = cookie.name.plus(getShopDomain())

        mCookiePrefs.edit().remove(name).apply()
    }

    private fun encodeCookie(cookie: AigPersistentHttpCookie?): String? {
        if (cookie == null) return null
        val byteArrayOutputStream = ByteArrayOutputStream()

        try {
            ObjectOutputStream(byteArrayOutputStream).writeObject(cookie)
        } catch (e: IOException) {
            Print.w("WARNING: EXCEPTION IN ENCODE COOKIE", e)
            return null
        }

        // Returns null if serialization failed, so putString in store then writes a null value.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0)
    }

    @NonNull
    private fun getShopUri(): String {
        return ShopConfig.get().shopUri(mContext)
    }

    private fun store(uri: URI, @NonNull cookie: HttpCookie) {
        if (!TextUtils.contains(uri.authority, getShopDomain())) {
            return
        }

        // Cookies with a max age of zero are not persisted
        if (cookie.maxAge != 0L) {
            val persistentCookie = encodeCookie(AigPersistentHttpCookie(cookie))
            val name = cookie.name.plus(getShopDomain())
            mCookiePrefs.edit().putString(name, persistentCookie).apply()
        }
    }

    /**
     * Order matters: remove clears the old copy in preferences and memory before the new one is
     * added and stored.
     */
    override fun add(uri: URI, cookie: HttpCookie) {
        remove(uri, cookie)
        super.add(uri, cookie)
        store(uri, cookie)
    }

    override fun get(uri: URI): List<HttpCookie> {
        return super.get(uri)
    }

    override fun getCookies(): List<HttpCookie> {
        return super.getCookies()
    }

    override fun getURIs(): List<URI> {
        return super.getURIs()
    }

    fun loadPersistentCookies() {
        Print.i("LOADED COOKIE FROM COOKIE PERFS")
        val allPairs = mCookiePrefs.all

        if (CollectionUtils.isNotEmpty(allPairs)) {
            for (entry in allPairs.entries) {
                // Undecodable values give null, which addNewMemoryCookie logs and skips.
                val cookie = decodeCookie(entry.value as String?)
                addNewMemoryCookie(cookie)
            }
        }
    }

    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        // The preference entry is deleted even if the in-memory store held no such cookie.
        delete(uri, cookie)
        return super.remove(uri, cookie)
    }

    override fun removeAll(): Boolean {
        clear()
        return super.removeAll()
    }
}
