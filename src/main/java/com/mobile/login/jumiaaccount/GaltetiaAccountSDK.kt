package com.mobile.login.jumiaaccount

import app.context.AppContextHolder
import com.my.galtetia.MyGaltetiaError
import com.my.galtetia.R
import com.my.galtetia.authorization.data.model.DeleteAccountCallback
import com.my.galtetia.core.MyGaltetia
import com.my.galtetia.core.configuration.METHOD
import com.my.galtetia.user.data.model.UserCallBack
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume

/**
 * The app's use of the account SDK (MyGaltetia): configures it from the raw auth_config setting and
 * opens its account screens. The app exchanges the authorization code with its own backend, so the
 * SDK runs the authorization flow only.
 */
object GaltetiaAccountSDK {

    /**
     * Sets the context, the account site (when the settings name one), domain, village and client
     * credentials, then the method, whose observer applies them all (MyGaltetia wants them in this
     * order).
     */
    fun initialize() {
        val context = AppContextHolder.application
        val settings = context.resources.openRawResource(R.raw.auth_config).bufferedReader().use { JSONObject(it.readText()) }
        MyGaltetia.applicationContext = context
        MyGaltetia.accountSite = settings.optString("account_site")
        MyGaltetia.clientDomain = settings.getString("client_domain")
        MyGaltetia.village = settings.getString("village")
        MyGaltetia.clientId = settings.getString("client_id")
        MyGaltetia.clientSecret = settings.getString("client_secret")
        MyGaltetia.redirectShema = settings.getString("redirect_uri")
        MyGaltetia.method = METHOD.AUTHORIZATION_FLOW.name
    }

    /**
     * Applies the settings again after the country, its language or its domain changed.
     */
    fun editCountryInfo() {
        initialize()
    }

    /**
     * Opens the account's profile page.
     */
    fun openAccountManagement() {
        ensureInitialized()
        MyGaltetia.user.openProfile(object : UserCallBack {
            override fun onSuccess(result: JSONObject) {}

            override fun onFailure(error: MyGaltetiaError?) {}
        })
    }

    /**
     * Opens the delete-account page and waits for its outcome.
     */
    suspend fun closeAccount(casId: String): DeleteAccountState {
        ensureInitialized()
        return suspendCancellableCoroutine { continuation ->
            MyGaltetia.user.deleteAccount(casId, object : DeleteAccountCallback {
                override fun onSuccess() {
                    continuation.resume(DeleteAccountState.SUCCESS)
                }

                override fun onCanceled() {
                    continuation.resume(DeleteAccountState.CANCELED)
                }

                override fun onFailure(myGaltetiaError: MyGaltetiaError) {
                    continuation.resume(DeleteAccountState.FAIL)
                }
            })
        }
    }

    private fun ensureInitialized() {
        if (!MyGaltetia.authorization.isReadyToStart()) {
            initialize()
        }
    }
}
