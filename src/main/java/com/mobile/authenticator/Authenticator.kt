/*
 * Keeps the signed-in customer and answers who is logged in, mirroring that state into a LOGGED_IN
 * crash-report key. When the shop selector has a currency at construction, it traces start-up and
 * launches a coroutine on its own scope. That coroutine calls update on the cookie jar, fetches
 * the customer session and copies its user into customer. Reads such as isLoggedIn or
 * fetchAuthenticatorState see a customer only after that coroutine or setCustomer has run.
 * clearCustomerSession drops the customer at once but clears the stored session later.
 */
package com.mobile.authenticator

import android.content.Context
import app.analytics.Logger2
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.customersession.CustomerSession
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.newFramework.objects.login.CustomerEntity
import com.mobile.newFramework.rest.cookies.AigCookieJar
import com.mobile.remote.common.AigHttpClient
import app.context.AppContextHolder
import di.AppComponent
import di.providers.CustomerSessionProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import components.ComponentProvider
import crash.AppPreferences
import performance.PerformanceTracer
import kotlin.coroutines.CoroutineContext

class Authenticator(
    val context: Context,
    dispatcher: CoroutineDispatcher,
    val environmentConfigsRepository: EnvironmentConfigsRepository,
    shopSelector: ShopSelector,
) : CoroutineScope {

    /**
     * Every launch in this class runs on the injected dispatcher through this scope.
     */
    private val scope = CoroutineScope(dispatcher)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Only fetchAuthenticatorState reads this. It stays false until outside code sets it, so the
     * prime state cannot be returned before then.
     */
    var isReady: Boolean = false
    var customerSession: CustomerSession? = null

    init {
        val shopId = shopSelector.currency
        if (shopId != null) {
            PerformanceTracer.startTrace("authenticator_initCustomer").also { trace ->
                try {
                    if (customerSession == null) {
                        try {
                            AppPreferences.getInstance().crashlytics.setCustomKey("LOGGED_IN", false.toString())
                        } catch (e: Exception) {
                            Logger2.log("Ignored key pair: LOGGED_IN,false")
                        }
                        trace.putAttribute("customer_session", "null")
                        // The trace records only whether the id is empty, never the id itself.
                        trace.putAttribute("shop_id", if (shopId.isNotEmpty()) "not_empty" else "empty")
                        // The session is loaded asynchronously; the trace is already stopped by then.
                        launch {
                            // The cookie jar is updated only for a non-empty shop id. The session
                            // is fetched either way.
                            if (shopId.isNotEmpty()) {
                                val client = AigHttpClient.aigHttpClient
                                (client.cookieJar as AigCookieJar).update()
                            }

                            customerSession = ComponentProvider.get(context, CustomerSessionProvider::class.java)
                                .getCustomerSession()
                            // first suspends until the user-session flow emits. A null session
                            // skips this call and the next one.
                            setCustomer(customerSession?.getUserSession()?.first())
                            // The token value is discarded. The coroutine just waits for the first
                            // emission.
                            customerSession?.getIdToken()?.first()
                        }
                    } else {
                        try {
                            AppPreferences.getInstance().crashlytics.setCustomKey("LOGGED_IN", true.toString())
                        } catch (e: Exception) {
                            Logger2.log("Ignored key pair: LOGGED_IN,true")
                        }
                        trace.putAttribute("customer_session", "not_null")
                    }
                } finally {
                    trace.stop()
                }
            }
        }
    }

    fun clearCustomerSession() {
        // The customer is cleared synchronously, so isLoggedIn is false at once, even before
        // clearSession runs in the coroutine.
        customer = null
        launch {
            customerSession?.clearSession()
            customerSession = null
        }
        try {
            AppPreferences.getInstance().crashlytics.setCustomKey("LOGGED_IN", false.toString())
        } catch (e: Exception) {
            Logger2.log("Ignored key pair: LOGGED_IN,false")
        }
    }

    /**
     * With no customer this returns an empty string, as the two getters below do.
     */
    fun getCustomerId(): String = customer?.id ?: ""

    fun getFirstName(): String = customer?.firstName ?: ""

    fun getEmail(): String = customer?.email ?: ""

    fun isLoggedIn(): Boolean = customer != null

    sealed class AuthState {

        data class AUTHENTICATED(val inboxMessagesTotal: Int) : AuthState()

        data class AUTHENTICATED_GALTETIA_PRIME(val inboxMessagesTotal: Int) : AuthState()

        object Unauthenticated : AuthState()
    }

    /**
     * Blocks the calling thread until the config read on the IO dispatcher finishes. The prime
     * state needs a logged-in customer, isReady and a non-empty tallaNex value. Any other
     * logged-in case falls back to AUTHENTICATED. A missing unread count becomes 0.
     */
    fun fetchAuthenticatorState(): AuthState {
        // For example, a config whose primeInfo is null or empty gives false, and so does a
        // missing config. Only a non-empty value gives true.
        val isTallaNexEnabled = runBlocking(Dispatchers.IO) {
            environmentConfigsRepository.dataSource.getEnvironmentConfig()?.primeInfo.orEmpty().isNotEmpty()
        }
        return when {
            isLoggedIn() && isReady && isTallaNexEnabled -> AuthState.AUTHENTICATED_GALTETIA_PRIME(
                customer?.notifications?.unreadMessages ?: 0
            )
            // This branch is reached when logged in but isReady or the config flag is false. For
            // example, with 3 unread messages and isReady false, the result is AUTHENTICATED(3).
            isLoggedIn() -> AuthState.AUTHENTICATED(customer?.notifications?.unreadMessages ?: 0)
            else -> AuthState.Unauthenticated
        }
    }

    /**
     * This is set only by setCustomer with a non-null value and reset only by
     * clearCustomerSession.
     */
    internal var customer: CustomerEntity? = null

    fun setCustomer(customer: CustomerEntity?) {
        // A null argument leaves the current customer in place. It does not log anyone out.
        if (customer != null) {
            this.customer = customer
            try {
                AppPreferences.getInstance().crashlytics.setCustomKey("LOGGED_IN", true.toString())
            } catch (e: Exception) {
                Logger2.log("Ignored key pair: LOGGED_IN,true")
            }
        }
    }

    internal companion object Instances {

        @Deprecated("use hilt to inject Authenticator where it needed")
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: ComponentProvider
                .get(AppContextHolder.application.applicationContext, AppComponent::class.java)
                .authenticator()
                .also { instance = it }
        }

        @Volatile
        private var instance: Authenticator? = null
    }

    fun startSession(user: CustomerEntity, type: Int, idToken: String) {
        // This does nothing while customerSession is still null, for example before the init
        // coroutine has assigned it. It also leaves customer unchanged.
        launch { customerSession?.storeSession(type, user, idToken) }
    }
}
