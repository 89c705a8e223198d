package com.my.galtetia.authorization.domain

import android.content.Context
import android.util.Base64

import androidx.annotation.Keep

import com.my.galtetia.core.di.ServiceLocator
import com.my.galtetia.core.di.ServiceLocatorActivity

import net.openid.appauth.ClientAuthentication
import net.openid.appauth.internal.UriUtil

@Keep
class MyGaltetiaHeaders : ClientAuthentication, ServiceLocatorActivity {
    override val context: Context? = null
    override val self: MyGaltetiaHeaders = this

    constructor(clientSecret: String) : this() {
        mClientSecret = checkNotNull(clientSecret) { "mClientSecret cannot be null" }
    }

    constructor()

    override fun getRequestHeaders(clientId: String): MutableMap<String, String> {
        // Both parts pass through formUrlEncodeValue before they are joined with ':'.
        val username: String = UriUtil.formUrlEncodeValue(clientId)
        val password: String = UriUtil.formUrlEncodeValue(mClientSecret)
        val base = "$username:$password"
        // NO_WRAP keeps the Base64 text on one line, because a header value cannot contain line
        // breaks.
        val authEncBytes = Base64.encodeToString(base.toByteArray(), Base64.NO_WRAP)
        val headers: MutableMap<String, String> = mutableMapOf()
        headers["Authorization"] = "Basic $authEncBytes"
        headers["cookie"] = "Basic $authEncBytes"
        // The package-name header is left out when there is no service locator or context.
        if (serviceLocator?.context?.packageName != null) {
            headers[HEADER_PACKAGE_NAME] = serviceLocator?.context?.packageName!!
        }
        return headers
    }

    override fun getRequestParameters(clientId: String): MutableMap<String, String>? {
        return null
    }

    companion object {
         const val HEADER_PACKAGE_NAME = "x-myjumia-sdk-package-name"
    }

    /**
     * Set only by the String constructor. After the no-argument constructor, getRequestHeaders
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mClientSecret: String
}
