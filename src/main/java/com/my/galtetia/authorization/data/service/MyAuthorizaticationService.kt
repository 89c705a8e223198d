/*
 * Starts the login, elevation and logout flows by sending intents to LoginActivity, and runs token
 * exchange and token refresh requests through the service locator's authorization service. Each
 * intent carries its options as string extras and is started from the application context in a new
 * task. The flow starters store the caller's callback in authorizationCallBack instead of calling
 * it, except on setup errors. Token requests all go through performTokenRequest, which adds
 * MyGaltetiaHeaders built from the configured client secret. Every public method except
 * performTokenExchange runs its body inside MyGaltetia.init.
 */
package com.my.galtetia.authorization.data.service

import android.content.Context
import android.content.Intent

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

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.TokenRequest

import org.json.JSONObject

@Keep
@Instrumented
class MyAuthorizaticationService : ServiceLocatorActivity, MyGaltetiaLogger {

    override val context: Context? = null
    /**
     * Holds the simple name of the runtime class.
     */
    override var mTag: String = javaClass.simpleName
    override val `self`: MyAuthorizaticationService = this
    /**
     * Overwritten by elavateSession, by initAuthorization when a domain is selected, and by
     * logout, and never read in this class, so it holds the callback of whichever of those ran
     * last.
     */
    var authorizationCallBack: AuthorizationCallBack? = null

    /**
     * Unlike initAuthorization, this does not check for a selected domain, and it always stores
     * the callback.
     */
    fun elavateSession(jsc: String?, method: ELEVATION_METHODS?, callback: AuthorizationCallBack) {
        MyGaltetia.init {
            authorizationCallBack = callback
            val intent = Intent(MyGaltetia.applicationContext as Context, LoginActivity::class.java)
            // Needed because the activity is started from the application context rather than from
            // an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("prompt", "elevation")
            method?.apply {
                // A null or DEFAULT method leaves the extra out; any other constant is sent by its
                // name unchanged, not lowercased as the prompt is in initAuthorization.
                if (this != ELEVATION_METHODS.DEFAULT) {
                    intent.putExtra("elevation_method", method.name)
                }
            }
            // Only a null jsc is left out; an empty string is still put, whereas initAuthorization
            // skips empty values.
            jsc?.apply {
                intent.putExtra("jsc", this)
            }
            log(Type.INFO, "[ELEVATE-START LOGIN]", intent)
            (MyGaltetia.applicationContext as Context).startActivity(intent)
        }

    }

    /**
     * * Login request without jsc parameter.
     */
    fun startAuthorization(
        callback: AuthorizationCallBack,
        prompt: PROMPT
    ) {
        // The empty string is the value initAuthorization treats as having no jsc.
        initAuthorization("", callback, prompt)
    }
    fun startJscAuthorization(
        jsc: String,
        callback: AuthorizationCallBack,
        prompt: PROMPT
    ) {
        // An empty jsc makes this behave exactly like startAuthorization.
        initAuthorization(jsc, callback, prompt)
    }

    private fun initAuthorization(
        jsc: String,
        callback: AuthorizationCallBack,
        prompt: PROMPT
    ) {
        MyGaltetia.init {
            // Without a selected domain no activity starts, the callback is not stored and the
            // caller gets onFailure at once.
            if (isCountrCodeSelected()) {
                authorizationCallBack = callback
                val intent = Intent(MyGaltetia.applicationContext as Context, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The prompt constant's name is lowercased with the default locale, so a constant
                // named ABC is sent as "abc".
                intent.putExtra("prompt", prompt.name.lowercase(Locale.getDefault()))
                if (jsc.isNotEmpty())
                    intent.putExtra("jsc", jsc)
                log(Type.INFO, "[AUTHORIZATIONjsc-START LOGIN]", intent)
                (MyGaltetia.applicationContext as Context).startActivity(intent)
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
     * True only when serviceLocator, its configuration and galtetiaSelectedDomain are all non-null
     * and the domain is non-empty; any exception while reading them counts as false.
     */
    private fun isCountrCodeSelected(): Boolean {
        return try {
            !serviceLocator?.configuration?.galtetiaSelectedDomain.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * An empty idToken falls back to the stored state's id token. With no stored state nothing
     * runs, and the callback is called only from the catch block.
     */
    fun logout(callback: AuthorizationCallBack, idToken: String) {
        MyGaltetia.init {
            authorizationCallBack = callback
            var intent: Intent? = null
            if (serviceLocator?.authStateStorageService?.getCurrentAuthState() != null) {
                val authState = serviceLocator?.authStateStorageService?.getCurrentAuthState()!!
                var token: String? = idToken
                // For example, logout(cb, "") with a stored id token of null leaves token null, so
                // no intent is built and nothing is launched.
                if (idToken.isEmpty()) {
                    token = authState.idToken
                }
                try {
                    if (token != null) {
                        authState.authorizationServiceConfiguration?.apply {
                            // The builder gives the request a random state; an empty id token
                            // hint is rejected by setIdTokenHint.
                            intent =
                                AuthLauncherActivity.getAuthorizationRequestIntent(
                                    EndSessionRequest.Builder(this)
                                        .setIdTokenHint(token)
                                        .setPostLogoutRedirectUri(serviceLocator?.configuration?.redirectUri)
                                        .build()
                                )
                        }
                    }
                    // Intent stays null when the token or the service configuration is missing;
                    // then nothing starts and no callback is made.
                    if (intent != null) {
                        intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent!!.putExtra("logout", "logout")
                        // setClass sends the intent to LoginActivity while keeping what
                        // getAuthorizationRequestIntent put in it, plus the flags and logout extra
                        // set just above.
                        intent!!.setClass(MyGaltetia.applicationContext as Context, LoginActivity::class.java)
                        log(Type.ERROR, "[LOGOUT - START LOGIN]", intent)
                        (MyGaltetia.applicationContext as Context).startActivity(intent)
                    }
                } catch (e: Exception) {
                    // Only the message and cause of the caught exception are copied into a new
                    // Exception, not the exception itself.
                    callback.onFailure(MyGaltetiaError(Exception(e.message, e.cause)))
                }
            }
        }
    }

    /**
     * Throws NullPointerException when serviceLocator, configuration or clientSecret is null; when
     * authorizationService is null, no request is sent and the callback never runs.
     */
    private fun performTokenRequest(request: TokenRequest, callback: AuthorizationService.TokenResponseCallback) {
        val myGaltetiaHeaders =
            MyGaltetiaHeaders(serviceLocator?.configuration?.clientSecret!!)
        serviceLocator?.authorizationService?.performTokenRequest(request, myGaltetiaHeaders, callback)
    }

    /**
     * Runs without MyGaltetia.init. The response is serialized to JSON, changed there and
     * deserialized again because the fields are rebuilt from that JSON; a missing "request" or
     * "configuration" key throws JSONException.
     */
    fun performTokenExchange(
        authorizationResponse: AuthorizationResponse,
        callback: AuthorizationService.TokenResponseCallback
    ) {

        // Replace the serialized token endpoint with the configured one
        val requestJson: JSONObject = authorizationResponse.jsonSerialize()
        (requestJson.get("request") as JSONObject).getJSONObject("configuration")
            .remove("tokenEndpoint")

        (requestJson.get("request") as JSONObject).getJSONObject("configuration")
            .put("tokenEndpoint", serviceLocator?.configuration?.tokenEndpointUri)
        // Logs the whole serialized response after the endpoint has been replaced.
        log(Type.INFO, "[TOKEN_EXCHANGE-JSON_OBJECT]", requestJson.toString())

        // Build the authorization code exchange request from the rebuilt response: grant type,
        // redirect URI, code verifier, code and nonce of the original request. Without a code
        // there is nothing to exchange, so this throws IllegalStateException first.
        val newAuthorizationResponse = AuthorizationResponse.jsonDeserialize(requestJson)
        // No additional parameters are sent beyond those the exchange request builds itself.
        val exchangeParameters: Map<String, String> = emptyMap()
        val tokenRequest = newAuthorizationResponse.createTokenExchangeRequest(exchangeParameters)

        log(Type.INFO, "[TOKEN_EXCHANGE- TokenRequest]", tokenRequest.jsonSerialize().toString())
        // The caller's callback runs once for each result, after logging, whichever branch is
        // taken.
        performTokenRequest(tokenRequest) { tokenResponse, exception ->
            if (exception != null) {
                // The error is logged twice: its message first, then its JSON form.
                log(Type.ERROR, "[TOKEN_EXCHANGE- TokenResponse]", exception.message.toString())
                log(Type.ERROR, "[TOKEN_EXCHANGE- TokenResponse]", exception.toJson().toString())
            } else if (tokenResponse != null) {
                // The serialized response holds the tokens, so only its arrival is logged
                log(Type.INFO, "[TOKEN_EXCHANGE- TokenResponse]", "")
            }
            // Both values are passed on unchanged; nothing is stored in the auth state here.
            callback.onTokenRequestCompleted(tokenResponse, exception)
        }

    }

    /**
     * Builds a refresh request from the stored state. Only an IllegalStateException, such as the
     * one thrown when no state is stored, is caught and turned into onFailure.
     */
    fun refreshAccessToken(callback: RefreshTokenCallBack) {
        MyGaltetia.init {
            try {
                val authState = serviceLocator?.authStateStorageService?.getCurrentAuthState()
                    ?: throw IllegalStateException("No auth state stored")
                performTokenRequest(
                    authState!!.createTokenRefreshRequest(
                        emptyMap()
                    )
                ) { tokenResponse, exception ->
                    if (tokenResponse != null) {
                        // The stored state is updated before the callback runs, on success and on
                        // failure alike.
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
                        // When neither a response nor an exception arrives, onFailure receives
                        // null.
                        callback.onFailure(if (exception != null) MyGaltetiaError(exception) else null)
                    }
                }
            } catch (e: IllegalStateException) {
                callback.onFailure(MyGaltetiaError(e))
            }
        }
    }


    /**
     * Replaces the stored state with a new AuthState built from the current state's service
     * configuration. Nothing changes when there is no stored state or no configuration.
     */
    @MainThread
    fun signOut() {
        MyGaltetia.init {
            val authState = serviceLocator?.authStateStorageService?.getCurrentAuthState()
            if (authState != null) {
                // The current state is read a second time from the storage service.
                val currentState =
                    serviceLocator?.authStateStorageService?.getCurrentAuthState()!!
                if (currentState.authorizationServiceConfiguration != null) {
                    val clearedState = AuthState(currentState.authorizationServiceConfiguration!!)
                    // A registration response is carried over; tokens, scope and the last
                    // responses are left out.
                    if (currentState.lastRegistrationResponse != null) {
                        clearedState.update(currentState.lastRegistrationResponse!!)
                    }
                    // The stored state is replaced only when the current state has a service
                    // configuration.
                    serviceLocator?.authStateStorageService?.replace(clearedState)
                }
            }
        }
    }
}
