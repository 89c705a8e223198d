/*
 * Acts as the SDK's single entry point: a singleton that holds global settings and exposes an
 * authorization facade and a user facade. Assigning applicationContext creates the service
 * locator. Most setters below push their value into that locator's configuration only if it
 * already exists. Assigning method copies the client credentials and endpoints into the
 * configuration and persists the method. The Authorization calls forward to the authorization
 * service and, outside AUTHORIZATION_FLOW, follow success with a user fetch. The User calls read
 * stored auth state or open SettingsActivity with URLs built from selectedDomain, the village
 * theme and locale. The working order is: applicationContext, then accountSite and clientDomain
 * and the other settings, then method.
 */
package com.my.galtetia.core

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.Keep

import com.my.galtetia.MyGaltetiaError
import com.my.galtetia.activities.SettingsActivity
import com.my.galtetia.authorization.data.model.AuthState
import com.my.galtetia.authorization.data.model.AuthorizationCallBack
import com.my.galtetia.authorization.data.model.DeleteAccountCallback
import com.my.galtetia.authorization.data.model.RefreshTokenCallBack
import com.my.galtetia.authorization.data.model.TokenResponse
import com.my.galtetia.authorization.data.service.MyAuthorizaticationService
import com.my.galtetia.authorization.domain.AuthenticationInterface
import com.my.galtetia.core.Log.MyGaltetiaLogger
import com.my.galtetia.core.Log.Type
import com.my.galtetia.core.configuration.Configuration
import com.my.galtetia.core.configuration.ELEVATION_METHODS
import com.my.galtetia.core.configuration.METHOD
import com.my.galtetia.core.configuration.MyGaltetiaDomain
import com.my.galtetia.core.configuration.PROMPT
import com.my.galtetia.core.configuration.RedirectSegment
import com.my.galtetia.core.configuration.validateClientDomain
import com.my.galtetia.core.di.AppServiceLocator
import com.my.galtetia.core.di.ServiceLocator
import com.my.galtetia.core.di.ServiceLocatorProvider
import com.my.galtetia.core.helper.SimpleCallBack
import com.my.galtetia.storage.data.service.AuthStateStorageService
import com.my.galtetia.user.data.model.UserCallBack
import com.my.galtetia.user.data.service.UserService
import com.my.galtetia.user.domain.UserInterface

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

import kotlin.properties.Delegates

import org.json.JSONObject

/**
 * Kept as one process-wide object, so every setting and stored callback here is shared by all
 * callers. mTag is the override required by MyGaltetiaLogger.
 */
@Keep
object MyGaltetia: ServiceLocatorProvider, MyGaltetiaLogger  {

    /**
     * Used both as the starting theme and as the fallback for any village with no entry in
     * villageThemeMap.
     */
    private const val DEFAULT_THEME_NAME = "default"

    /**
     * Both facades are created once with the object and read the object's shared state rather than
     * holding their own.
     */
    val authorization = Authorization()
    val user = User()
    /**
     * Stays null until applicationContext is assigned. Members that dereference it with !! need
     * that assignment first.
     */
    override var serviceLocator: ServiceLocator? = null
    override var mTag: String = "MyGaltetia"

    /**
     * Each call stores its callback in authorizationCallback, logs, and hands a wrapping callback
     * to the authorization service.
     */
    class Authorization: AuthenticationInterface {

        /**
         * check if the SDK is ready to start communication
         */
        override fun isReadyToStart(): Boolean {
            // The context check is true only after applicationContext has been replaced from its
            // initial String() value. A missing configuration counts as not ready.
            val isReadyToStart: Boolean = (serviceLocator != null && applicationContext != String() && (serviceLocator?.configuration?.isValid ?: false))

            MyGaltetia.log(Type.ERROR, "[MY GALTETIA - READY TO START]", isReadyToStart.toString())

            return isReadyToStart
        }

        /**
         * start login/register process
         */
        override fun startAuthorization(jsc: String, callback: AuthorizationCallBack, prompt: PROMPT) {

            authorizationCallback = callback

            MyGaltetia.log(Type.INFO, "[AUTHORIZATION - START]", "")

            // An empty jsc starts the regular flow with the prompt. Any other value goes through
            // startJscAuthorization.
            if(jsc.isEmpty()) {
                serviceLocator!!.myAuthorizaticationService.startAuthorization(object : AuthorizationCallBack {
                    override fun onFailure(error: MyGaltetiaError?) {
                        callback.onFailure(error)
                        MyGaltetia.log(Type.ERROR, "[AUTHORIZATION - FAILURE]", error.toString())
                    }
                    override fun onSuccess(authResponse: JSONObject) {

                        MyGaltetia.log(Type.INFO, "[AUTHORIZATION - RESPONSE]", authResponse.toString())

                        // This branch reads the in-memory method. Outside AUTHORIZATION_FLOW the
                        // caller's success is delayed until the user fetch finishes.
                        if (MyGaltetia.method == METHOD.AUTHORIZATION_FLOW.name) {
                            callback.onSuccess(authResponse)
                        } else {
                            MyGaltetia.user.fetchUser(object : UserCallBack {
                                override fun onFailure(error: MyGaltetiaError?) {
                                    // User.fetchUser reports a missing or empty token as a null
                                    // error. That case is treated as success with the original
                                    // authorization response.
                                    if (error != null)
                                        callback.onFailure(error)
                                    else
                                        callback.onSuccess(authResponse)
                                }

                                // This parameter shadows the outer authResponse, so the caller
                                // receives the user-fetch JSON rather than the authorization
                                // response.
                                override fun onSuccess(authResponse: JSONObject) {
                                    callback.onSuccess(authResponse)
                                }
                            })
                        }
                    }
                }, prompt)
            } else {
                serviceLocator!!.myAuthorizaticationService.startJscAuthorization(jsc, object : AuthorizationCallBack {
                    override fun onFailure(error: MyGaltetiaError?) {
                        callback.onFailure(error)
                        MyGaltetia.log(Type.ERROR, "[AUTHORIZATION - FAILURE]", error.toString())
                    }
                    override fun onSuccess(authResponse: JSONObject) {

                        MyGaltetia.log(Type.INFO, "[AUTHORIZATION - RESPONSE]", authResponse.toString())

                        // Unlike the branch above, this reads the method persisted by changeMethod
                        // through replaceMethod, not MyGaltetia.method.
                        if (serviceLocator!!.authStateStorageService.getCurrentMethod() == METHOD.AUTHORIZATION_FLOW.name) {
                            callback.onSuccess(authResponse)
                        } else {
                            MyGaltetia.user.fetchUser(object : UserCallBack {
                                override fun onFailure(error: MyGaltetiaError?) {
                                    if (error != null)
                                        callback.onFailure(error)
                                    else
                                        callback.onSuccess(authResponse)
                                }

                                override fun onSuccess(authResponse: JSONObject) {
                                    callback.onSuccess(authResponse)
                                }
                            })
                        }

                    }
                }, prompt)
            }
        }

        /**
         * start login/register process without fetch user
         */
        override fun startAuthorizationNoFetch(jsc: String, callback: AuthorizationCallBack, prompt: PROMPT) {

            // Same two entry points as startAuthorization, but success is always passed straight
            // through, whatever the method. Only the jsc branch logs the response.
            authorizationCallback = callback

            MyGaltetia.log(Type.INFO, "[AUTHORIZATION - START]", "")

            if(jsc.isEmpty()) {
                serviceLocator!!.myAuthorizaticationService.startAuthorization(object : AuthorizationCallBack {
                    override fun onFailure(error: MyGaltetiaError?) {
                        callback.onFailure(error)
                        MyGaltetia.log(Type.ERROR, "[AUTHORIZATION - FAILURE]", error.toString())
                    }
                    override fun onSuccess(authResponse: JSONObject) {
                        callback.onSuccess(authResponse)
                    }
                }, prompt)
            } else {
                serviceLocator!!.myAuthorizaticationService.startJscAuthorization(jsc, object : AuthorizationCallBack {
                    override fun onFailure(error: MyGaltetiaError?) {
                        callback.onFailure(error)
                        MyGaltetia.log(Type.ERROR, "[AUTHORIZATION - FAILURE]", error.toString())
                    }
                    override fun onSuccess(authResponse: JSONObject) {

                        MyGaltetia.log(Type.INFO, "[AUTHORIZATION - RESPONSE]", authResponse.toString())

                        callback.onSuccess(authResponse)
                    }
                }, prompt)
            }
        }

        /**
         * starts the elavationSession flow
         * <p>REQUIRED!! A valid AuthState unless the method is AUTHORIZATION_FLOW</p>
         */
        override fun elavateSession(elevationMethod: ELEVATION_METHODS, jsc: String, callback: AuthorizationCallBack) {
            // Overwrites any callback stored by an earlier start or logout call.
            authorizationCallback = callback

            val authState =  getAuthState()

            MyGaltetia.log(Type.INFO, "[ELEVATE SESSION - START]", "")

            try {
                // An empty token reports a failure to callback and returns. A null token throws
                // NullPointerException, which the catch below turns into
                // InvalidConfigurationException.
                if (MyGaltetia.method != METHOD.AUTHORIZATION_FLOW.name && authState.accessToken!!.count() <= 0) {
                    MyGaltetia.log(Type.WARN, "[ELEVATE SESSION - ACCESS TOKEN EMPTY]", "")

                    callback.onFailure(MyGaltetiaError(Exception("Cannot start the elevation flow because the access token is empty")))
                    return
                }

                // On success outside AUTHORIZATION_FLOW this goes through the internal fetchUser
                // helper, which applies the same null-error fallback and shadowing as
                // startAuthorization.
                serviceLocator!!.myAuthorizaticationService.elavateSession(jsc, elevationMethod, object: AuthorizationCallBack {
                    override fun onFailure(error: MyGaltetiaError?) {
                        callback.onFailure(error)
                        MyGaltetia.log(Type.ERROR, "[ELEVATE SESSION - FAILURE]", error.toString())
                    }

                    override fun onSuccess(authResponse: JSONObject) {
                        MyGaltetia.log(Type.INFO, "[ELEVATE SESSION - RESPONSE]", authResponse.toString())

                        if (MyGaltetia.method == METHOD.AUTHORIZATION_FLOW.name) {
                            callback.onSuccess(authResponse)
                        } else {
                            fetchUser(authResponse, callback)
                        }
                    }
                })
            }
            catch (ex:NullPointerException) {
                // Any NullPointerException raised inside the try ends up here, including a null
                // serviceLocator. It reaches the caller as a thrown exception, not through
                // callback.
                throw Configuration.InvalidConfigurationException("Cannot start the elevation flow because is missing the AuthState object ")
            }
        }

        /**
         * starts new session to refresh bearer token
         * <p>REQUIRED!! A valid AuthState with access and refresh tokens</p>
         */
        override fun refreshAccessToken(callback: RefreshTokenCallBack) {
            val authState =  getAuthState()

            try {
                // This exception is not a NullPointerException, so it escapes the catch below and
                // reaches the caller directly.
                if (MyGaltetia.method == METHOD.SERVER_FLOW.name)
                    throw Configuration.InvalidMethodActionException(" the refresh token is not available for the Method (SERVER_FLOW)")

                // Empty tokens report a failure to callback and return. A null token is handled by
                // the catch below.
                if (authState.accessToken!!.count() <= 0 || authState.refreshToken!!.count() <= 0) {
                    callback.onFailure(MyGaltetiaError(Exception("Cannot refresh token because the access or refresh token is empty")))
                    return
                }

                // The service is constructed here instead of being taken from serviceLocator,
                // unlike the other calls in this class.
                val myAuthorizaticationService = MyAuthorizaticationService()
                myAuthorizaticationService.refreshAccessToken(object : RefreshTokenCallBack {
                    override fun onFailure(error: MyGaltetiaError?) {
                        callback.onFailure(error)
                    }

                    override fun onSuccess(tokenResponse: TokenResponse) {
                        callback.onSuccess(tokenResponse)
                    }
                })
            }
            catch (ex: NullPointerException) {
                // A null token here becomes InvalidMethodActionException, whereas elavateSession
                // maps the same case to InvalidConfigurationException.
                throw Configuration.InvalidMethodActionException("Cannot refresh token because is missing the AuthState object ")
            }
        }

        /**
         * Builds a fresh AuthState from storage on every call, so it reflects the latest stored
         * state. applicationContext must already be a Context for the cast to succeed.
         */
        override fun getAuthState(): AuthState {
            return AuthState(AuthStateStorageService.getInstance(applicationContext as Context).getCurrentAuthState())
        }

        /**
         * perform logout process
         */
        override fun logout(callback: AuthorizationCallBack, idToken: String?) {
            // A null idToken is sent to the service as an empty string.
            var idToken = idToken ?: ""

            authorizationCallback = callback

            MyGaltetia.log(Type.INFO, "[Login LOGOUT - START]", "")

            try {
                serviceLocator!!.myAuthorizaticationService.logout(object : AuthorizationCallBack {
                    override fun onFailure(response: MyGaltetiaError?) {
                        callback.onFailure(response)
                        MyGaltetia.log(Type.ERROR, "[LOGOUT - FAILURE]", response.toString())
                    }

                    override fun onSuccess(response: JSONObject) {
                        callback.onSuccess(response)
                        MyGaltetia.log(Type.INFO, "[LOGOUT - RESPONSE]", response.toString())
                    }
                }, idToken)
            }
            catch (ex: Exception) {
                // Exceptions thrown synchronously are reported through the callback instead of
                // propagating. Only the message and cause are carried over, not the original
                // exception.
                callback.onFailure(MyGaltetiaError(Exception(ex.message, ex.cause)))
            }
        }

        /**
         * Shared by elavateSession. A null error falls back to the given authResponse; a
         * user-fetch success passes the user JSON instead.
         */
        internal fun fetchUser(authResponse: JSONObject, callback: AuthorizationCallBack) {
            MyGaltetia.user.fetchUser(object: UserCallBack {
                override fun onFailure(error: MyGaltetiaError?) {
                    if (error != null)
                        callback.onFailure(error)
                    else
                        callback.onSuccess(authResponse)
                }

                override fun onSuccess(authResponse: JSONObject) {
                    callback.onSuccess(authResponse)
                }
            })
        }
    }

    /**
     * Fetches and returns stored user data, and opens SettingsActivity for the profile and
     * delete-account pages.
     */
    class User: UserInterface {

        override fun deleteAccount(casId: String, deleteAccountCallback: DeleteAccountCallback) {
            // Kept on MyGaltetia rather than passed along. The empty-id path reports and clears it,
            // while later failures in this method leave it set.
            MyGaltetia.mDeleteAccountCallback = deleteAccountCallback

            if(casId.isEmpty()) {
                MyGaltetia.mDeleteAccountCallback?.onFailure(MyGaltetiaError("failure", DeleteAccountFailureErrorCode.INVALID_CUSTOMER_ID_ERROR_CODE, "Invalid Customer Id"))
                MyGaltetia.mDeleteAccountCallback = null
                return
            }

            // Both helpers throw InvalidConfigurationException: one when village is null, the
            // other when no redirect URI is configured. Either throw happens after the callback
            // has been stored.
            val deleteAccountUrl = getDeleteAccountUrl(casId, getVillageName(), getDeleteAccountRedirectUrl())

            MyGaltetia.log(Type.INFO, "DELETE ACCOUNT - STARTED", deleteAccountUrl)

            // FLAG_ACTIVITY_NEW_TASK is needed for startActivity when the stored context is not an
            // Activity.
            val intent = Intent(applicationContext as Context, SettingsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("settings_url", deleteAccountUrl)
            // Profile pages send only settings_url. This extra marks the delete-account flow.
            intent.putExtra("settings_flow_type", "delete_account")

            (applicationContext as Context).startActivity(intent)
        }

        override fun openProfile(userCallBack: UserCallBack) {

            // With selectedDomain D, theme "default" and locale "en", this gives
            // "Dmain/default/homepage?locale=en". Without a locale the query is dropped.
            var url = "${selectedDomain}main/${MyGaltetia.theme}/homepage"

            if (locale.count() > 0) {
                url = "${selectedDomain}main/${MyGaltetia.theme}/homepage?locale=${locale}"
            }

            val intent = Intent(applicationContext as Context, SettingsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("settings_url", url)

            (applicationContext as Context).startActivity(intent)
        }

        override fun fetchUser(userCallBack: UserCallBack) {

            MyGaltetia.log(Type.INFO, "[FETCH USER - START]", "")

            // Reads storage directly, the same way getAuthState does.
            val authState =  AuthState(AuthStateStorageService.getInstance(applicationContext as Context).getCurrentAuthState())

            try {
                // With an empty access token onFailure is called with a null error, as for a
                // missing one.
                if (authState.accessToken!!.count() > 0) {
                    val userService = UserService()
                    userService.fetchUser(object: UserCallBack {
                        override fun onFailure(error: MyGaltetiaError?) {
                            userCallBack.onFailure(error)
                            MyGaltetia.log(Type.ERROR, "[FETCH USER - FAILURE]", error.toString())
                        }

                        override fun onSuccess(authResponse: JSONObject) {
                            userCallBack.onSuccess(authResponse)
                            MyGaltetia.log(Type.INFO, "[FETCH USER - RESPONSE]", authResponse.toString())
                        }
                    })
                } else {
                    userCallBack.onFailure(null)
                }
            }
            catch (ex: NullPointerException) {
                // The exception message is logged only when present.
                ex.message?.let { MyGaltetia.log(Type.ERROR, "[FETCH USER - EXEPTION]", it) }

                (MyGaltetia.log(Type.ERROR, "[FETCH USER - FAILURE]", "Cannot get the user info because is missing the AuthState object "))

                // Both the empty-token path and this path report a null error. The Authorization
                // callers treat that as success and return the authorization response.
                userCallBack.onFailure(null)
            }

        }

        /**
         * Falls back to an empty string when there is no locator or no stored user.
         */
        override fun getUser(): String {
            return serviceLocator?.userStorageService?.current ?: ""
        }
    }

    /**
     * Numeric codes carried in MyGaltetiaError for delete-account failures. This file reports
     * INVALID_CUSTOMER_ID_ERROR_CODE for an empty id.
     */
    object DeleteAccountFailureErrorCode {
        const val UNKNOWN_ERROR_CODE = 1111
        const val INVALID_REDIRECT_URL_ERROR_CODE = 1001
        const val CUSTOMER_IDS_MISMATCH_ERROR_CODE = 1002
        const val FAILED_ANONYMIZATION_ERROR_CODE = 1003
        const val INVALID_CUSTOMER_ID_ERROR_CODE = 1007
        const val LOGIN_REQUIRED_ERROR_CODE = 1006
    }


    /**
     * Holds only the most recent callback passed to startAuthorization, startAuthorizationNoFetch,
     * elavateSession or logout.
     */
    internal var authorizationCallback: AuthorizationCallBack? = null



    /**
     * The theme becomes a path segment in profile and delete-account URLs. For example, "zando"
     * maps to "zando" and "food" maps to "default".
     */
    private val villageThemeMap   = mapOf(
        "mall" to DEFAULT_THEME_NAME,
        "food" to DEFAULT_THEME_NAME,
        "sample_app" to DEFAULT_THEME_NAME,
        "pay" to "pay",
        "zando" to "zando"
    )

    // villages missing from the map use the default theme
    var village: String? by Delegates.observable(null) { property, oldValue, newValue ->
        this.theme = villageThemeMap[newValue.orEmpty()] ?: DEFAULT_THEME_NAME
    }
    /**
     * Changed only by the village observer, so it tracks the last assigned village.
     */
    private var theme: String = DEFAULT_THEME_NAME

    /**
     * Each assignment builds a new AppServiceLocator from the value, and a non-Context value fails
     * the cast. This handler does not copy values already pushed into the previous locator's
     * configuration.
     */
    var applicationContext: Any by Delegates.observable<Any>(String()) {
            property, oldValue, newValue ->   serviceLocator = AppServiceLocator(newValue as Context)
            MyGaltetia.log(Type.INFO, "[DI - SERVICELOCATOR INSTANCIATION]", "")
    }

    /**
     * Global Cookies
     */
    var cookies : Map<String, String> by Delegates.observable(mutableMapOf()) {
        // Values set before a locator exists are not forwarded here. In that case changeMethod
        // copies them later, but only for SERVER_FLOW.
        property, oldValue, newValue -> if (serviceLocator != null) {
            try {
                serviceLocator!!.configuration.cookies = newValue
            } catch (ex: NullPointerException) {
                throw Configuration.InvalidConfigurationException("Cookies must be provided", cause = ex.cause)
            }
        }
    }

    /**
     * Global Locale
     */
    var locale : String by Delegates.observable("") {
            // Also read directly when building profile and delete-account URLs, and copied again
            // by changeMethod on every method assignment.
            property, oldValue, newValue -> if (serviceLocator != null) {
        try {
            serviceLocator!!.configuration.locale = newValue
        } catch (ex: NullPointerException) {
            throw Configuration.InvalidConfigurationException("Locale must be provided", cause = ex.cause)
        }
    }
    }

    /**
     * Global App Version
     */
    var appVersion : String by Delegates.observable("") {
            // Unlike cookies and locale, a NullPointerException here is dropped silently.
            // changeMethod copies the value again later.
            property, oldValue, newValue -> if (serviceLocator != null) {
        try {
            serviceLocator!!.configuration.appVersion = newValue
        } catch (ex: NullPointerException) {
        }
    }
    }
    /**
     * Global Device Id
     */
    var deviceId : String by Delegates.observable("") {
            // Behaves like appVersion: the exception is dropped, and changeMethod copies the value
            // on each method assignment.
            property, oldValue, newValue -> if (serviceLocator != null) {
        try {
            serviceLocator!!.configuration.deviceId = newValue
        } catch (ex: NullPointerException) {
        }
    }
    }

    /**
     * Global Account Site: the account site's address where it is not https://my.<clientDomain>/.
     * Set it before clientDomain, which applies it.
     */
    var accountSite: String = ""

    /**
     * Global Client Domain
     */
    var clientDomain: String by Delegates.observable("") { property, oldValue, newValue ->
        val locator = serviceLocator
        // Without a locator, the new value is stored but selectedDomain keeps its old value.
        if (locator != null) {
            MyGaltetia.log(Type.INFO, "CONFIGURATION - CLIENT DOMAIN", newValue)

            // Runs before selectedDomain changes, so if validation throws, the previous domain
            // stays in effect.
            validateClientDomain(newValue)

            // Reads accountSite at this moment. A later change to accountSite takes effect only
            // after clientDomain is assigned again.
            selectedDomain = MyGaltetiaDomain.getMyGaltetiaFullDomain(newValue, accountSite)

            MyGaltetia.log(Type.INFO, "CONFIGURATION - MY GALTETIA FULL DOMAIN", selectedDomain)

            // Keeps the configuration in sync with the selectedDomain field used to build URLs in
            // this file.
            locator.configuration.galtetiaSelectedDomain = selectedDomain
        }
    }

    /**
     * Global Client Id
     */
    var clientId: String? = null

    /**
     * Global Client Secret
     */
    var clientSecret: String? = null

    /**
     * Global Token Endpoint URI
     */
    var tokenEndPoint: String by Delegates.observable("") { property, oldValue, newValue ->
        if (serviceLocator != null) {
            try {
                // The raw string is parsed as given. changeMethod parses the field again when a
                // method is assigned.
                serviceLocator!!.configuration.tokenEndpointUri = Uri.parse(newValue)
            } catch (ex: NullPointerException) {
                throw Configuration.InvalidConfigurationException("Token Endpoint URI must be provided", cause = ex.cause)
            }
        }
    }

    /**
     * Global User Info Endpoint URI
     */
    var userEndpoint: String by Delegates.observable("") { property, oldValue, newValue ->
        if (serviceLocator != null) {
            try {
                // Same pattern as tokenEndPoint. For native and authorization flows, changeMethod
                // parses this field again.
                serviceLocator!!.configuration.userInfoEndpointUri = Uri.parse(newValue)
            } catch (ex: NullPointerException) {
                throw Configuration.InvalidConfigurationException("User Endpoint URI must be provided", cause = ex.cause)
            }
        }
    }


    /**
     * Global Extra Scope
     */
    var extraScope: String by Delegates.observable("") { property, oldValue, newValue ->
        if (serviceLocator != null) {
            try {
                // Forwarded immediately when possible, and copied again by changeMethod.
                serviceLocator!!.configuration.mExtraScope = newValue
            } catch (e: NullPointerException) {
                throw Configuration.InvalidConfigurationException("Token Endpoint URI must be provided", cause = e.cause)
            }
        }
    }

    /**
     * Global Authorization Endpoint URI
     */
    var authorizationEndpoint: String? = null

    /**
     * Global End Session Endpoint URI
     */
    var endSessionEndpoint: String? = null

    /**
     * Discover Endpoint URI
     */
    var discoverEndpoint: String? = null

    /**
     * Global Redirect Uri
     */
    var redirectShema: String? = null

    /**
     * Global METHOD choosed
     */
    var method: String by Delegates.observable(METHOD.NATIVE_FLOW.name) { property, oldValue, newValue ->
        MyGaltetia.log(Type.INFO, "[FLOW - FLOW CHOOSED]", newValue)

        // Inside the observer the property already holds newValue, so this passes the new method.
        // The handler runs on every assignment, including one with an unchanged value, while the
        // initial NATIVE_FLOW default never triggers it.
        changeMethod(method)
    }

    /**
     * With no locator, both calls are skipped and nothing is cleared.
     */
    fun clearCachedData() {
        serviceLocator?.authStateStorageService?.clearAuthState()
        serviceLocator?.userStorageService?.clearUserState()
    }

    /**
     * Runs once, on the first access to MyGaltetia.
     */
    init {
        // builds the tagged adapter and registers it
        val format = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .tag("MyGaltetia")
            .logStrategy(LogcatLogStrategy())
            .build()
        // The adapter is added in the object's initializer, so it is registered before any member
        // of MyGaltetia is first used.
        Logger.addLogAdapter(AndroidLogAdapter(format))
    }

    /**
     * The endpoints are optional and copied only when set. locale, appVersion, deviceId and
     * extraScope are always copied, and the method is persisted before any credential check. If a
     * later check throws, both the stored method and MyGaltetia.method already hold the new value.
     */
    private fun changeMethod(newMethod: String) {

        if (authorizationEndpoint != null)
            (serviceLocator as AppServiceLocator).configuration.authEndpointUri = Uri.parse(authorizationEndpoint!!)
        if (endSessionEndpoint != null)
            serviceLocator!!.configuration.endSessionEndpoint = Uri.parse(endSessionEndpoint!!)
        if (discoverEndpoint != null)
            serviceLocator!!.configuration.discoveryUri = Uri.parse(discoverEndpoint!!)

        serviceLocator!!.configuration.locale = locale
        serviceLocator!!.configuration.appVersion = appVersion
        serviceLocator!!.configuration.deviceId = deviceId
        serviceLocator!!.configuration.mExtraScope = extraScope
        // Persists the value that startAuthorization reads back in its jsc branch.
        serviceLocator!!.authStateStorageService.replaceMethod(newMethod)

        // Checks run in a fixed order: clientId, token endpoint, user endpoint, redirectShema,
        // clientSecret. If a later check fails, the earlier values are already in the
        // configuration.
        if (newMethod == METHOD.SERVER_FLOW.name) {

            serviceLocator!!.configuration.cookies = cookies

            try {
                serviceLocator!!.configuration.clientId = clientId!!
            } catch (ex: NullPointerException) {
                throw Configuration.InvalidConfigurationException("Client Id must be provided", cause = ex.cause)
            }

            try {
                serviceLocator!!.configuration.tokenEndpointUri = Uri.parse(tokenEndPoint)
            } catch (ex: Exception) {
                throw Configuration.InvalidConfigurationException("Token Endpoint URI must be provided", cause = ex.cause)
            }

            try {
                serviceLocator!!.configuration.userInfoEndpointUri = Uri.parse(userEndpoint)
            } catch (ex: NullPointerException) {
                throw Configuration.InvalidConfigurationException("User Info Endpoint URI must be provided", cause = ex.cause)
            }

            try{
                serviceLocator!!.configuration.mRedirectUri = Uri.parse(redirectShema!!)
            }
            catch (ex: NullPointerException) {
                throw Configuration.InvalidConfigurationException("RedirectShema must be provided", cause = ex.cause)
            }

            try{
                serviceLocator!!.configuration.clientSecret = clientSecret!!
            }
            catch (ex: NullPointerException) {
                throw Configuration.InvalidConfigurationException("Client Secret must be provided", cause = ex.cause)
            }

            // The three fields are cleared only after every check passes. Assigning method a
            // second time without setting them again fails with "Client Id must be provided".
            clientSecret = null
            redirectShema = null
            clientId = null
        }
        else if (newMethod == METHOD.NATIVE_FLOW.name || newMethod == METHOD.AUTHORIZATION_FLOW.name) {
            try {
                try {
                    serviceLocator!!.configuration.clientId = clientId!!
                } catch (ex: NullPointerException) {
                    throw Configuration.InvalidConfigurationException("Client Id must be provided", cause = ex.cause)
                }

                try{
                    serviceLocator!!.configuration.mRedirectUri = Uri.parse(redirectShema!!)
                }
                catch (ex: NullPointerException) {
                    throw Configuration.InvalidConfigurationException("RedirectShema must be provided", cause = ex.cause)
                }

                try{
                    serviceLocator!!.configuration.clientSecret = clientSecret!!
                }
                catch (ex: NullPointerException) {
                    throw Configuration.InvalidConfigurationException("Client Secret must be provided", cause = ex.cause)
                }

                // For these flows a failure here is ignored, and a user endpoint failure falls
                // back to an empty Uri. Neither endpoint is required.
                try {
                    serviceLocator!!.configuration.tokenEndpointUri = Uri.parse(tokenEndPoint)
                } catch (ex: NullPointerException) {}

                try {
                    serviceLocator!!.configuration.userInfoEndpointUri = Uri.parse(userEndpoint)
                } catch (ex: NullPointerException) {
                    serviceLocator!!.configuration.userInfoEndpointUri = Uri.parse("")
                }

                clientId     = null
                redirectShema = null
                clientSecret = null
            } catch (ex: NullPointerException) {
                // The inner catches already convert NullPointerExceptions, so only ones raised
                // outside them reach this handler.
                throw Configuration.InvalidConfigurationException(ex.message, cause = ex.cause)
            }
        }
    }

    private fun getDeleteAccountRedirectUrl() : String {

        // For redirect scheme s and path segment p, this yields "s:/p". mRedirectUri comes from
        // redirectShema in changeMethod, so method must have been assigned first.
        val redirectUrl = serviceLocator?.configuration?.mRedirectUri?.let { "${it.scheme}:/${RedirectSegment.DELETE_ACCOUNT.pathSegment}" }

        return redirectUrl ?: throw Configuration.InvalidConfigurationException("Redirect scheme must be provided")
    }

    /**
     * With selectedDomain D, theme "pay", redirect R, id "42", village "pay" and locale "fr", the
     * result is
     * "Dmain/pay/delete-account/validate-password?redirect_uri=R&sub=42&villageName=pay&locale=fr".
     */
    private fun getDeleteAccountUrl(customerId: String, villageName: String, redirectUrl: String) : String {

        var deleteURL = buildString {
            append(selectedDomain)
            append("main/")
            append(MyGaltetia.theme)
            append("/delete-account/validate-password")
            append("?redirect_uri=")
            append(redirectUrl)
            append("&sub=")
            append(customerId)
            append("&villageName=")
            append(villageName)
        }

        // The locale parameter is added only when locale is non-empty, and always comes last.
        if (locale.count() > 0) {

            deleteURL += "&locale=$locale"
        }

        return deleteURL
    }

    private fun getVillageName(): String {
        // Only null is rejected; an empty village name passes through into the URL.
        return village ?: throw Configuration.InvalidConfigurationException("Village name must be provided")
    }

    /**
     * If reading the configuration throws, including with no locator or no Context, finish is
     * still called. That ends the caller's wait without any error detail.
     */
    private fun startConfiguration( callback: SimpleCallBack) {
        try {
            serviceLocator!!.configuration.readConfiguration(callback, applicationContext as Context)
        }
        catch(e: Exception) {
            callback.finish()
        }
    }

    /**
     * Public entry point for loading configuration. It needs applicationContext assigned
     * beforehand for the read to run.
     */
    fun init(callBack: SimpleCallBack) {
        startConfiguration(callBack)
    }

    // Callback

    internal var mDeleteAccountCallback: DeleteAccountCallback? = null

    /**
     * Set only by the clientDomain observer. Until then URLs begin with "main/" and carry no
     * domain.
     */
    internal var selectedDomain: String = ""

}
