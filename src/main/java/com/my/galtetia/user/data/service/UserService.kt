/*
 * Fetches the signed-in user's profile from a user-info endpoint and keeps the raw response in
 * user storage. fetchUser starts from the stored auth state, which supplies a fresh access token
 * and passes it to refreshAndFetchUserInfo. That method reports a refresh error, or calls the
 * token overload of fetchUserInfo to pick the endpoint: the configured URI if set, otherwise the
 * one in the discovery document. The HTTP request then runs on a new thread, so callbacks for its
 * outcome arrive on that thread, while getUser reads back whatever string the last successful
 * request stored.
 */
package com.my.galtetia.user.data.service

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.annotation.MainThread
import com.my.galtetia.MyGaltetiaError
import com.my.galtetia.authorization.data.model.DeleteAccountCallback
import com.my.galtetia.core.Log.MyGaltetiaLogger
import com.my.galtetia.core.Log.Type
import com.my.galtetia.core.MyGaltetia
import com.my.galtetia.core.di.ServiceLocatorActivity
import com.my.galtetia.user.data.model.UserCallBack
import com.my.galtetia.user.domain.UserInterface
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceDiscovery
import net.openid.appauth.internal.Logger
import okio.buffer
import okio.source
import org.json.JSONException
import org.json.JSONObject

@Keep
class UserService: UserInterface, ServiceLocatorActivity, MyGaltetiaLogger {

    override var mTag: String = "UserService"
    /**
     * Always null here: the package-name header uses the service locator's context instead.
     */
    override val context: Context? = null

    override val self: UserService = this

    @MainThread
    private fun fetchUserInfo(userCallBack : UserCallBack) {
        // Without the auth state storage (no service locator) the callback gets a null error, as
        // for a missing AuthState.
        val currentAuthState =
            serviceLocator?.authStateStorageService?.getCurrentAuthState() ?: return userCallBack.onFailure(null)

        val authorizationService = serviceLocator?.authorizationService
        // The lambda runs once a fresh access token is available, refreshing it first if
        // needed, or with the error when the refresh fails.
        currentAuthState?.performActionWithFreshTokens(authorizationService!!) { accessToken, idToken, ex ->
            refreshAndFetchUserInfo(this, userCallBack, accessToken, idToken, ex)
        }
    }

    @MainThread
    private fun fetchUserInfo(accessToken : String?, userCallBack: UserCallBack) = MyGaltetia.init {

        val authStateStorageService = serviceLocator?.authStateStorageService
        val currentAuthState = authStateStorageService?.getCurrentAuthState()

        val discovery : AuthorizationServiceDiscovery? = currentAuthState?.authorizationServiceConfiguration?.discoveryDoc
        // The configured URI takes precedence: with both it and a discovery document present, the
        // discovery document is never consulted.
        val userInfoEndpoint : URL =
            if (serviceLocator?.configuration?.userInfoEndpointUri != null) {
                log(Type.INFO, "[FETCH USER]", "")
                val userInfoEndpointURL = serviceLocator?.configuration?.userInfoEndpointUri.toString()
                URL(userInfoEndpointURL)
            } else {
                log(Type.INFO, "[FETCH USER - FROM DISCOVERY]", "")
                // With no discovery document, or none naming the endpoint, the caller gets the error.
                val discoveryUserInfoEndpointURL: String = discovery?.getUserinfoEndpoint()?.toString()
                    ?: return@init userCallBack.onFailure(MyGaltetiaError(Exception("Cannot get the user info because no user info endpoint is known")))
                URL(discoveryUserInfoEndpointURL)
            }
        // The blocking request is moved off the main thread, where Android forbids network I/O;
        // success, failure and storage updates all happen on this new thread.
        Thread { fetchUserInfoFromEndpoint(userInfoEndpoint, this, accessToken, userCallBack) }.start()
    }

    override fun fetchUser(userCallBack: UserCallBack) {
        fetchUserInfo(userCallBack)
    }

    /**
     * Obtain the stored user.
     * @return Raw JSON data, or an empty string when no user is stored
     */
    override fun getUser() : String = serviceLocator?.userStorageService?.current ?: ""

    /**
     * Both bodies are empty, so their callbacks are never invoked.
     */
    override fun openProfile(userCallBack: UserCallBack) {}
    override fun deleteAccount(casId: String, deleteAccountCallback: DeleteAccountCallback) {}

    companion object {

        /**
         * Matches the token action's three arguments; the id token is not used.
         */
        fun refreshAndFetchUserInfo(service: UserService, userCallBack: UserCallBack, accessToken: String?, ignored: String?, ex: AuthorizationException?) {
            // A failed refresh leaves no access token: its error goes to the caller instead of a request.
            if (ex != null) {
                userCallBack.onFailure(MyGaltetiaError(ex))
                return
            }
            service.fetchUserInfo(accessToken, userCallBack)
        }

        /**
         * Performs a blocking request with the bearer token, reads the whole body as UTF-8, stores
         * it and hands it to the callback as a JSONObject; exactly one callback method is called
         * per run.
         */
        fun fetchUserInfoFromEndpoint(userInfoEndpoint: URL, service: UserService, accessToken: String?, userCallBack: UserCallBack) {
            try {
                val conn = userInfoEndpoint.openConnection() as HttpURLConnection
                conn.setRequestProperty("x-myjumia-sdk-package-name", service.serviceLocator?.context?.packageName)
                conn.setRequestProperty("Authorization", "Bearer $accessToken")
                // The request is not redirected, so the bearer token is sent only to the chosen
                // endpoint.
                conn.instanceFollowRedirects = false

                service.log(Type.WARN, "[FETCH USER - URL]", userInfoEndpoint.host.toString())
                // The access token itself is kept out of the log.
                service.log(Type.WARN, "[FETCH USER - REQUEST]", "<redacted>")

                // For an error status HttpURLConnection throws here: FileNotFoundException for 404
                // or 410, another IOException otherwise, which select the two branches below.
                val inputStreamReader = conn.inputStream
                val source = inputStreamReader.source().buffer()
                val jsonBodyStr = source.readString(Charset.forName("UTF-8"))

                // Storing happens before parsing, so a body that is not a JSON object is stored
                // even though the caller then receives a deserialization error.
                service.serviceLocator?.userStorageService?.replace(jsonBodyStr)

                val jsonResponse: JSONObject?
                jsonResponse = JSONObject(jsonBodyStr)
                userCallBack.onSuccess(jsonResponse)
            } catch (e: IOException) {
                Logger.getInstance().log(Log.DEBUG, e, "Failed to get user")

                // Other I/O failures, including other error statuses and lost connections, become
                // a network error and leave the stored user as it was.
                if (e !is FileNotFoundException) {
                    val ex = AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.NETWORK_ERROR, e)
                    userCallBack.onFailure(MyGaltetiaError(ex))
                } else {
                    // No user behind the endpoint: the stored user is cleared.
                    service.serviceLocator?.userStorageService?.replace(null)

                    val error = AuthorizationException.fromTemplate(AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED, e)
                    val myGaltetiaError = MyGaltetiaError(error)
                    // The caller sees code 404 and this description, set after the error is built
                    // from the access-denied template.
                    myGaltetiaError.code = 404
                    myGaltetiaError.errorDescription = "User not Found"

                    userCallBack.onFailure(myGaltetiaError)
                }
            } catch (jsonEx: JSONException) {
                // Reached when the body cannot be parsed as a JSON object.
                val ex = AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR, jsonEx)
                userCallBack.onFailure(MyGaltetiaError(ex))
            }
        }
    }
}
