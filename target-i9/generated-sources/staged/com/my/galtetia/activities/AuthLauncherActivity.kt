package com.my.galtetia.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

import com.my.galtetia.core.Log.MyGaltetiaLogger
import com.my.galtetia.core.Log.Type
import com.my.galtetia.core.di.ServiceLocatorActivity

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationManagementRequest
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.EndSessionRequest

/**
 * Starts the AppAuth request that its intent carries (an authorization or an end-session request,
 * see getAuthorizationRequestIntent) in the browser, and passes the browser's result on to
 * onRequestResult. LoginActivity builds on it for login, elevation and logout.
 */
@Keep
open class AuthLauncherActivity : AppCompatActivity(), ServiceLocatorActivity, MyGaltetiaLogger {

    override var mTag: String = javaClass.simpleName
    override val self: Any
        get() = this
    override val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity already started its request and only waits for the result.
        if (savedInstanceState == null) {
            try {
                launch(createRequest())
            } catch (ex: ActivityNotFoundException) {
                // No browser can show the request.
                onRequestResult(null, AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.PROGRAM_CANCELED_AUTH_FLOW, ex))
            }
        }
    }

    /**
     * The request to start; by default the one serialised into the intent.
     */
    protected open fun createRequest(): AuthorizationManagementRequest {
        val json = intent.getStringExtra(EXTRA_REQUEST)
        return if (intent.getStringExtra(EXTRA_REQUEST_TYPE) == REQUEST_TYPE_END_SESSION)
            EndSessionRequest.jsonDeserialize(json!!)
        else
            AuthorizationRequest.jsonDeserialize(json!!)
    }

    private fun launch(request: AuthorizationManagementRequest) {
        val authorizationService = serviceLocator!!.authorizationService
        val browserIntent = if (request is EndSessionRequest)
            authorizationService.getEndSessionRequestIntent(request)
        else
            authorizationService.getAuthorizationRequestIntent(request as AuthorizationRequest)
        log(Type.INFO, "[AUTH LAUNCHER - START]", request.toUri().toString())
        @Suppress("DEPRECATION")
        startActivityForResult(browserIntent, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // Without data the browser was left without an answer, which counts as a cancel.
            val ex = if (data == null)
                AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW
            else
                AuthorizationException.fromIntent(data)
            onRequestResult(data, ex)
        }
    }

    /**
     * Receives the browser's result intent (null when there is none) and its error, if any. By
     * default the result goes back to the caller.
     */
    protected open fun onRequestResult(data: Intent?, ex: AuthorizationException?) {
        setResult(if (ex == null) RESULT_OK else RESULT_CANCELED, data)
        finish()
    }

    companion object {
        const val EXTRA_REQUEST = "authRequest"
        const val EXTRA_REQUEST_TYPE = "authRequestType"
        const val REQUEST_TYPE_AUTHORIZATION = "authorization"
        const val REQUEST_TYPE_END_SESSION = "end_session"
        private const val REQUEST_CODE = 2001

        /**
         * An intent that carries the request, for this activity or a subclass to start.
         */
        @JvmStatic
        fun getAuthorizationRequestIntent(request: AuthorizationManagementRequest): Intent {
            return Intent()
                .putExtra(EXTRA_REQUEST, request.jsonSerializeString())
                .putExtra(
                    EXTRA_REQUEST_TYPE,
                    if (request is EndSessionRequest) REQUEST_TYPE_END_SESSION else REQUEST_TYPE_AUTHORIZATION
                )
        }
    }
}
