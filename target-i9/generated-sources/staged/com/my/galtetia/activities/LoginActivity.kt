package com.my.galtetia.activities

import android.content.Intent

import androidx.annotation.Keep

import com.my.galtetia.MyGaltetiaError
import com.my.galtetia.authorization.data.model.AuthorizationCallBack
import com.my.galtetia.core.Log.Type
import com.my.galtetia.core.MyGaltetia
import com.my.galtetia.core.configuration.METHOD

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationManagementRequest
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionResponse
import net.openid.appauth.ResponseTypeValues

import org.json.JSONObject

/**
 * The SDK's login screen, started by MyAuthorizaticationService. Without the "logout" extra it sends
 * an authorization request built from the configuration (prompt, jsc and elevation_method from the
 * intent); with it, the end-session request the intent carries. The result goes to the callback the
 * service holds: for AUTHORIZATION_FLOW the authorization response as is, for the other methods
 * after the code was exchanged for tokens.
 */
@Keep
class LoginActivity : AuthLauncherActivity() {

    override var mTag: String = "LoginActivity"

    private val callback: AuthorizationCallBack?
        get() = serviceLocator?.myAuthorizaticationService?.authorizationCallBack

    private val isLogout: Boolean
        get() = intent.hasExtra(EXTRA_LOGOUT)

    override fun createRequest(): AuthorizationManagementRequest {
        if (isLogout) {
            return super.createRequest()
        }
        val configuration = serviceLocator!!.configuration
        val serviceConfiguration = AuthorizationServiceConfiguration(
            configuration.authEndpointUri!!,
            configuration.tokenEndpointUri!!,
            configuration.registrationEndpointUri,
            configuration.endSessionEndpoint
        )
        val additionalParameters = mutableMapOf<String, String>()
        intent.getStringExtra(EXTRA_JSC)?.let { additionalParameters[EXTRA_JSC] = it }
        intent.getStringExtra(EXTRA_ELEVATION_METHOD)?.let { additionalParameters[EXTRA_ELEVATION_METHOD] = it }
        return AuthorizationRequest.Builder(
            serviceConfiguration,
            configuration.clientId!!,
            ResponseTypeValues.CODE,
            configuration.redirectUri
        )
            .setScope(configuration.scope)
            .setPrompt(intent.getStringExtra(EXTRA_PROMPT))
            .setAdditionalParameters(additionalParameters)
            .build()
    }

    override fun onRequestResult(data: Intent?, ex: AuthorizationException?) {
        if (isLogout) {
            onLogoutResult(data, ex)
        } else {
            onAuthorizationResult(data?.let { AuthorizationResponse.fromIntent(it) }, ex)
        }
    }

    private fun onLogoutResult(data: Intent?, ex: AuthorizationException?) {
        if (ex == null) {
            log(Type.INFO, "[LOGOUT - DONE]", "")
            MyGaltetia.clearCachedData()
            callback?.onSuccess(data?.let { EndSessionResponse.fromIntent(it) }?.jsonSerialize() ?: JSONObject())
        } else {
            callback?.onFailure(MyGaltetiaError(ex))
        }
        LoginActivityResultCallback(null, this).finish()
    }

    private fun onAuthorizationResult(response: AuthorizationResponse?, ex: AuthorizationException?) {
        val storage = serviceLocator?.authStateStorageService
        if (response == null) {
            storage?.updateAfterAuthorization(null, ex)
            // 1008 (other error, e.g. consent required) starts the authorization again with a
            // consent prompt instead of failing.
            if (ex?.code != CODE_RESTART_WITH_CONSENT) {
                callback?.onFailure(ex?.let { MyGaltetiaError(it) })
            }
            LoginActivityResultCallback(ex, this).finish()
            return
        }
        storage?.updateAfterAuthorization(response, null)
        if (MyGaltetia.method == METHOD.AUTHORIZATION_FLOW.name) {
            callback?.onSuccess(response.jsonSerialize())
            LoginActivityResultCallback(null, this).finish()
            return
        }
        serviceLocator!!.myAuthorizaticationService.performTokenExchange(response) { tokenResponse, tokenEx ->
            storage?.updateAfterTokenResponse(tokenResponse, tokenEx)
            if (tokenResponse != null) {
                callback?.onSuccess(response.jsonSerialize())
            } else {
                callback?.onFailure(tokenEx?.let { MyGaltetiaError(it) })
            }
            LoginActivityResultCallback(null, this).finish()
        }
    }

    companion object {
        const val EXTRA_PROMPT = "prompt"
        const val EXTRA_JSC = "jsc"
        const val EXTRA_ELEVATION_METHOD = "elevation_method"
        const val EXTRA_LOGOUT = "logout"
        private const val CODE_RESTART_WITH_CONSENT = 1008
    }
}
