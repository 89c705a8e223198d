/*
 * Drives a login screen. An InitPage action fetches country configs and then either starts a
 * MyGaltetia authorization flow, initializing the SDK first if it is not ready, or posts
 * OldLoginState when the account service is disabled. The authorization callback routes to
 * onResponseFailure or onResponseSuccess. Success exchanges the returned code and code verifier
 * through the login repository, then sets up the authenticator session, tracking, push token and
 * stored user id before posting SuccessState. Each failure path reports to CrashReporter and posts
 * ErrorState, and every state goes out through one MediatorLiveData via postValue.
 */
package com.mobile.login.jumiaaccount

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.authenticator.Authenticator
import com.mobile.fcm.PushTokenHandler
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.jdomain.usecases.configs.FetchCountryConfigsUseCase
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.tracking.gtm.AppTracker
import com.my.galtetia.MyGaltetiaError
import com.my.galtetia.authorization.data.model.AuthorizationCallBack
import com.my.galtetia.core.MyGaltetia
import com.my.galtetia.core.configuration.PROMPT
import app.analytics.CrashReporter
import app.context.AppContextHolder
import di.providers.CustomerSessionProvider
import components.ComponentProvider as ServiceLocator
import account.AccountRepositoryHolder as LoginUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject

class GaltetiaAccountViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val authenticator: Authenticator,
    private val loginUseCase: LoginUseCase,
    private val fetchCountryConfigsUseCase: FetchCountryConfigsUseCase,
    private val appTracker: AppTracker,
    private val aigDataStore: AigDataStore,
    private val pushTokenHandler: PushTokenHandler,
    private val myGaltetiaAuth: MyGaltetia.Authorization
) : ViewModel(), GaltetiaAccountContract.ViewModel {

    /**
     * Backing holder; the public property returns this same instance, so observers and internal
     * posts share one stream.
     */
    private val _galtetiaAccountStates = MediatorLiveData<GaltetiaAccountContract.State>()
    override val galtetiaAccountStates: MediatorLiveData<GaltetiaAccountContract.State>
        get() = _galtetiaAccountStates

    private suspend fun saveUserIdInDataStore(userId: String) {
        aigDataStore.saveData(AigDataStore.PreferencesKeys.USER_ID, userId)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    suspend fun configureUserData(resource: Resource<LoginResponse>) {
        // The cast throws if data is null or not a LoginResponse, so callers must pass only
        // successful results.
        val response = resource.data as LoginResponse
        val customerObj = response.customerEntity

        authenticator.setCustomer(customerObj)
        // An existing session is reused; the service locator is asked for one only when none is
        // attached.
        if (authenticator.customerSession == null) {
            val customerSession = ServiceLocator
                .get(
                    AppContextHolder.application.applicationContext,
                    CustomerSessionProvider::class.java
                )
                .getCustomerSession()

            authenticator.customerSession = customerSession
        }
        authenticator.startSession(
            customerObj,
            1,
            response.idToken
        )

        appTracker.trackLoginSuccessful(customerObj, false)
        // The tracker receives a user id only when the authenticator's customer id is non-empty.
        if (authenticator.getCustomerId().isNotEmpty()) {
            appTracker.setUserID(
                authenticator.getCustomerId()
            )
        }
        pushTokenHandler.refreshPushToken()
        // A missing customer id is stored as an empty string.
        saveUserIdInDataStore(resource.data?.customerEntity?.id ?: "")
        // Comparing with true maps a null prime to false.
        authenticator.isReady = resource.prime == true
        _galtetiaAccountStates.postValue(GaltetiaAccountContract.State.SuccessState(resource))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleLogin() {
        viewModelScope.launch(dispatcher) {
            fetchCountryConfigsUseCase.fetchCountryConfigs()
            // When MyGaltetia is disabled, no authorization starts and the screen falls back to
            // OldLoginState.
            if (EnvironmentConfigProvider.getConfig().accountServiceEnabled) {
                if (myGaltetiaAuth.isReadyToStart()) {
                    startLogin()
                } else {
                    GaltetiaAccountSDK.initialize()
                    startLogin()
                }
            } else {
                _galtetiaAccountStates.postValue(
                    GaltetiaAccountContract.State.OldLoginState
                )
            }
        }
    }

    /**
     * InitPage is the only action this when handles.
     */
    override fun invokeAction(action: GaltetiaAccountContract.Action) {
        when (action) {
            is GaltetiaAccountContract.Action.InitPage -> handleLogin()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun onResponseFailure(error: MyGaltetiaError) {
        // Folds every error field into one exception message; null fields appear as the text
        // "null" in the template.
        CrashReporter.recordException(
            Exception(
                "Error: ${error.error}, Error Description: ${error.errorDescription}, Error Code: ${error.code}, " +
                    "Error Type: ${error.type}, Error Uri: ${error.errorUri}"
            )
        )
        error.printStackTrace()
        // When errorDescription is null an error state with an empty message is posted.
        postErrorState(error.errorDescription ?: "")
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun onResponseSuccess(response: JSONObject) {
        // The org.json getters throw if a key is missing, before any coroutine is launched.
        val code = response.getString("code")
        val codeVerifier = response.getJSONObject("request").getString("codeVerifier")

        // The exchange runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatcher) {
            val resource = loginUseCase
                .repository
                .login(code, codeVerifier, "com.example.android.app")

            // Error and success are checked separately, so a resource that is neither posts no
            // state.
            if (resource.isError()) {
                CrashReporter.recordException(
                    Exception(
                        "Error Description: ${resource.message}, Error Code: ${resource.code}"
                    )
                )
                // A null message likewise posts an error state with an empty message.
                postErrorState(resource.message ?: "")
            }

            if (resource.isSuccess()) {
                // The user id is stored before the session is configured.
                saveUserIdInDataStore(resource.data?.customerEntity?.id ?: "")
                configureUserData(resource)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun postErrorState(message: String) {
        _galtetiaAccountStates.postValue(GaltetiaAccountContract.State.ErrorState (message))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun startLogin() {
        myGaltetiaAuth.startAuthorization(
            "",
            object : AuthorizationCallBack {
                override fun onFailure(error: MyGaltetiaError) {
                    onResponseFailure(error)
                }

                override fun onSuccess(response: JSONObject) {
                    onResponseSuccess(response)
                }
            },
            PROMPT.LOGIN
        )
    }
}
