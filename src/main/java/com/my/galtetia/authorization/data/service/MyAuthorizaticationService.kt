package com.my.galtetia.authorization.data.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.annotation.Keep
import androidx.annotation.MainThread

import com.my.galtetia.MyGaltetiaError
import com.my.galtetia.activities.AuthLauncherActivity
import com.my.galtetia.activities.LoginActivity
import com.my.galtetia.authorization.data.model.AuthorizationCallBack
import com.my.galtetia.authorization.data.model.RefreshTokenCallBack
import com.my.galtetia.authorization.data.model.TokenResponse
import com.my.galtetia.authorization.domain.MyGaltetiaHeaders
import com.my.galtetia.core.Log.MyGaltetiaLogger
import com.my.galtetia.core.Log.Type
import com.my.galtetia.core.MyGaltetia
import com.my.galtetia.core.configuration.ELEVATION_METHODS
import com.my.galtetia.core.configuration.PROMPT
import com.my.galtetia.core.di.ServiceLocatorActivity
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.Locale

import com.my.galtetia.authorization.data.model.AuthState
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenRequest
import net.openid.appauth.c_2

import org.json.JSONObject

import ws.a_2
import ws.i_2
import ws.j_2
import ws.m_2

/**
 * Callers of login, elevation and logout have their callback stored in authorizationCallBack, so a
 * newer call replaces the previous one.
 */
@Keep
@Instrumented
class MyAuthorizaticationService : ServiceLocatorActivity, MyGaltetiaLogger {

    override val context: Context? = null
    override var mTag: String = javaClass.simpleName
    override val `self`: MyAuthorizaticationService = this
    var authorizationCallBack: AuthorizationCallBack? = null

    fun elavateSession(jsc: String?, method: ELEVATION_METHODS?, callback: AuthorizationCallBack) {
        MyGaltetia.init {
            authorizationCallBack = callback
            val intent = Intent(MyGaltetia.applicationContext, LoginActivity::class.java)
            // NEW_TASK is required because the activity is started from the application context,
            // not from an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("prompt", "elevation")
            // DEFAULT is never sent, so a missing elevation_method extra stands for it.
            method?.apply {
                if (this != ELEVATION_METHODS.DEFAULT) {
                    intent.putExtra("elevation_method", method.name)
                }
            }
            // Only a null jsc is skipped here; an empty string is still sent, unlike in
            // initAuthorization.
            jsc?.apply {
                intent.putExtra("jsc", this)
            }
            log(Type.INFO, "[ELEVATE-START LOGIN]", intent)
            MyGaltetia.applicationContext.startActivity(intent)
        }

    }

    /**
     * * Login request without jsc parameter.
     */
    fun startAuthorization(
        callback: AuthorizationCallBack,
        prompt: PROMPT
    ) {
        // An empty jsc makes initAuthorization leave the jsc extra out.
        initAuthorization("", callback, prompt)
    }
    fun startJscAuthorization(
        jsc: String,
        callback: AuthorizationCallBack,
        prompt: PROMPT
    ) {
        initAuthorization(jsc, callback, prompt)
    }

    private fun initAuthorization(
        jsc: String,
        callback: AuthorizationCallBack,
        prompt: PROMPT
    ) {
        MyGaltetia.init {
            // Without a selected domain no login screen is started, and the callback fails with a
            // configuration error instead.
            if (isCountrCodeSelected()) {
                authorizationCallBack = callback
                val intent = Intent(MyGaltetia.applicationContext, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("prompt", prompt.name.lowercase(Locale.getDefault()))
                if (jsc.isNotEmpty())
                    intent.putExtra("jsc", jsc)
                log(Type.INFO, "[AUTHORIZATIONjsc-START LOGIN]", intent)
                MyGaltetia.applicationContext.startActivity(intent)
            } else {
                callback.onFailure(
                    MyGaltetiaError(
                        Exception(
                            "Flavor Configuration Error ",
                            Throwable("Please specify the correct flavor when initializing Myjumia Sdk")
                        )
                    )
                )
            }
        }
    }

    /**
     * Any exception while reading the configuration counts as no domain selected, so callers get
     * the failure callback rather than a crash.
     */
    private fun isCountrCodeSelected(): Boolean {
        return try {
            !serviceLocator?.configuration?.galtetiaSelectedDomain.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * With no stored auth state, or no id token and no stored one, this method starts nothing and
     * never calls the callback.
     */
    fun logout(callback: AuthorizationCallBack, idToken: String) {
        MyGaltetia.init {
            authorizationCallBack = callback
            var intent: Intent? = null
            if (serviceLocator?.authStateStorageService?.getCurrentAuthState() != null) {
                val authState = serviceLocator?.authStateStorageService?.getCurrentAuthState()!!
                var token = idToken
                // An empty idToken falls back to the one in the stored state.
                if (idToken.isEmpty()) {
                    token = authState.e()
                }
                try {
                    if (token != null) {
                        authState.d()?.apply {
                            // The state value is checked only when non-null; a null state is
                            // passed on unchanged.
                            val state = c_2.a()
                            if (state != null) {
                                m_2.b("state must not be empty", state)
                            }
                            m_2.b("idTokenHint must not be empty", token)
                            intent =
                                AuthLauncherActivity.getAuthorizationRequestIntent(
                                    j_2(
                                        this,
                                        token,
                                        serviceLocator?.configuration?.redirectUri,
                                        state,
                                        null,
                                        emptyMap()
                                    )
                                )
                        }
                    }
                    // The intent from AuthLauncherActivity is retargeted to LoginActivity, and the
                    // "logout" extra marks the flow.
                    if (intent != null) {
                        intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent!!.putExtra("logout", "logout")
                        intent!!.setClass(MyGaltetia.applicationContext, LoginActivity::class.java)
                        log(Type.ERROR, "[LOGOUT - START LOGIN]", intent)
                        MyGaltetia.applicationContext.startActivity(intent)
                    }
                } catch (e: Exception) {
                    // Only the message and cause reach the callback, not the caught exception
                    // itself.
                    callback.onFailure(MyGaltetiaError(Exception(e.message, e.cause)))
                }
            }
        }
    }

    /**
     * Every token call carries the configured client secret. A missing configuration or secret
     * throws NullPointerException before any request is sent.
     */
    private fun performTokenRequest(request: TokenRequest, callback: AuthorizationService.d_2) {
        val myGaltetiaHeaders =
            MyGaltetiaHeaders(serviceLocator?.configuration?.clientSecret!!)
        serviceLocator?.authorizationService?.b(request, myGaltetiaHeaders, callback)
    }

    /**
     * Builds the authorization_code request field by field. If tokenEndpointUri is null,
     * org.json's put removes the key instead of storing null.
     */
    fun performTokenExchange(
        authorizationResponse: AuthorizationResponse,
        callback: AuthorizationService.d_2
    ) {

        // Replace the serialized token endpoint with the configured one
        val requestJson: JSONObject = authorizationResponse.jsonSerialize()
        (requestJson.get("request") as JSONObject).getJSONObject("configuration")
            .remove("tokenEndpoint")

        (requestJson.get("request") as JSONObject).getJSONObject("configuration")
            .put("tokenEndpoint", serviceLocator?.configuration?.tokenEndpointUri)
        log(Type.INFO, "[TOKEN_EXCHANGE-JSON_OBJECT]", requestJson.toString())

        // Build the authorization code exchange request from the rebuilt response
        val newAuthorizationResponse = AuthorizationResponse.jsonDeserialize(requestJson)
        val exchangeParameters: Map<String, String> = emptyMap()
        m_2.c(exchangeParameters, "additionalExchangeParameters cannot be null")
        // Without a code there is nothing to exchange, so this fails before any builder work.
        if (newAuthorizationResponse.d == null) {
            throw IllegalStateException("authorizationCode not available for exchange request")
        }
        val request = newAuthorizationResponse.a
        val builder = TokenRequest.a_2(request.a, request.b)
        m_2.b("grantType cannot be null or empty", "authorization_code")
        builder.d = "authorization_code"
        val redirectUri = newAuthorizationResponse.a.h
        // The scheme check runs only when a redirect URI exists; null passes through.
        if (redirectUri != null) {
            m_2.c(redirectUri.scheme, "redirectUri must have a scheme")
        }
        builder.e = redirectUri
        val codeVerifier = newAuthorizationResponse.a.l
        // A code verifier is checked only when the original request carried one.
        if (codeVerifier != null) {
            i_2.a(codeVerifier)
        }
        builder.i = codeVerifier
        val authorizationCode = newAuthorizationResponse.d
        m_2.d("authorization code must not be empty", authorizationCode)
        builder.g = authorizationCode
        builder.j = a_2.b(exchangeParameters, TokenRequest.k)
        val optionalValue = newAuthorizationResponse.a.k
        // Both null and an empty string end as null in builder.c.
        if (TextUtils.isEmpty(optionalValue)) {
            builder.c = null
        } else {
            builder.c = optionalValue
        }
        val tokenRequest = builder.a()

        log(Type.INFO, "[TOKEN_EXCHANGE- TokenRequest]", tokenRequest.b().toString())
        performTokenRequest(tokenRequest) { tokenResponse, exception ->
            if (exception != null) {
                log(Type.ERROR, "[TOKEN_EXCHANGE- TokenResponse]", exception.message.toString())
                log(Type.ERROR, "[TOKEN_EXCHANGE- TokenResponse]", exception.toJson().toString())
            } else if (tokenResponse != null) {
                // The serialized response holds the tokens, so only its arrival is logged
                log(Type.INFO, "[TOKEN_EXCHANGE- TokenResponse]", "")
            }
            // Errors are logged, but the callback always receives the original response and
            // exception pair.
            callback.b(tokenResponse, exception)
        }

    }

    /**
     * Only an IllegalStateException thrown while building or sending the request reaches onFailure
     * from the catch below.
     */
    fun refreshAccessToken(callback: RefreshTokenCallBack) {
        MyGaltetia.init {
            try {
                val authState = serviceLocator?.authStateStorageService?.getCurrentAuthState()
                performTokenRequest(
                    authState!!.createTokenRefreshRequest(
                        emptyMap()
                    )
                ) { tokenResponse, exception ->
                    if (tokenResponse != null) {
                        // The store is updated before the caller is notified, on both success and
                        // failure.
                        serviceLocator?.authStateStorageService?.updateAfterTokenResponse(
                            tokenResponse,
                            null
                        )
                        callback.onSuccess(TokenResponse(tokenResponse))
                    } else {
                        serviceLocator?.authStateStorageService?.updateAfterTokenResponse(
                            null,
                            exception
                        )
                        // onFailure gets null when neither a response nor an exception arrived.
                        callback.onFailure(if (exception != null) MyGaltetiaError(exception) else null)
                    }
                }
            } catch (e: IllegalStateException) {
                callback.onFailure(MyGaltetiaError(e))
            }
        }
    }


    /**
     * Replaces the stored state with a new AuthState built from currentState.d(). Nothing changes
     * when there is no stored state or d() is null.
     */
    @MainThread
    fun signOut() {
        MyGaltetia.init {
            val authState = serviceLocator?.authStateStorageService?.getCurrentAuthState()
            if (authState != null) {
                val currentState =
                    serviceLocator?.authStateStorageService?.getCurrentAuthState()!!
                if (currentState.d() != null) {
                    val clearedState = AuthState(currentState.d()!!)
                    // When f_3 is set it is copied over. c is then taken from the new state's d(),
                    // and a, b, d, e and g are cleared.
                    if (currentState.f_3 != null) {
                        clearedState.f_3 = currentState.f_3
                        clearedState.c = clearedState.d()
                        clearedState.a = null
                        clearedState.b = null
                        clearedState.d = null
                        clearedState.e = null
                        clearedState.g = null
                    }
                    serviceLocator?.authStateStorageService?.replace(clearedState)
                }
            }
        }
    }
}
