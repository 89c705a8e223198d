/*
 * Finishes a login once the login resource reports SUCCESS; any other status does nothing. It sets
 * the customer on the authenticator, fills the customer session when none is set, and starts the
 * session with the token. It then updates the wishlist and cart caches, the tracker and the push
 * token, and saves the user id. Last, it sends a FINISH_LOGIN navigation with a bundle holding the
 * response and message, and publishes an event on the bus.
 */
package app.observers2

import android.content.Context
import android.os.Bundle
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import app.analytics.StringSetStore
import app.analytics.StringUtils
import app.context.AppContextHolder
import com.mobile.login.LoginNavController
import com.mobile.login.repository.UserSessionRepositoryDeprecated
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.repository.Resource
import di.providers.CustomerSessionProvider
import eventbus.EventBus
import events.EventMessage
import components.ComponentProvider

class LoginSuccessObserver(private val viewModel: AccountViewModel2, private val sessionRepository: UserSessionRepositoryDeprecated,
                           private val appContext: Context) : Observer<Any?> {
    override fun onChanged(input: Any?) {
        val resource = input as Resource<LoginResponse?>?
        if (resource?.status == Resource.Status.SUCCESS) {
            resource.data?.apply {
                // The cached flag is the Resource's, not LoginResponse's. A null cached flag counts
                // as not ready.
                val isReady = resource.cached == true
                // Destructuring reads the response's first and third components, the customer
                // entity and the token.
                val (entity, _, token) = this
                sessionRepository.authenticator.setCustomer(entity)
                // A session from the app component is only fetched when none is set, so an existing
                // session is kept.
                if (sessionRepository.authenticator.customerSession == null) {
                    sessionRepository.authenticator.customerSession = ComponentProvider.get(
                        AppContextHolder.application.applicationContext,
                        CustomerSessionProvider::class.java
                    ).getCustomerSession()
                }
                sessionRepository.authenticator.apply {
                    // The session is started only after the customer and the session object are
                    // set on the authenticator.
                    startSession(entity, 1, token)
                    StringSetStore.stringSet = entity.mWishListCache
                    ShoppingCartCache.getInstance().update(entity.cartCount)
                    this.isReady = isReady
                }
                sessionRepository.appTracker.trackLoginSuccessful(entity, false)
                // The ready flag set inside the block above is set again here, after login
                // tracking.
                sessionRepository.authenticator.isReady = isReady
                if (StringUtils.isNotNullOrEmpty(sessionRepository.authenticator.getCustomerId())) {
                    // The tracker gets a user id only when the authenticator returns a non-empty
                    // customer id.
                    sessionRepository.appTracker.setUserID(sessionRepository.authenticator.getCustomerId())
                }
                sessionRepository.pushTokenHandler.refreshPushToken()
                ShoppingCartCache.getInstance().update(customerEntity.cartCount)
                // The user id is saved only when the customer has an id.
                customerEntity.id?.let { AigDataStore.getInstance(appContext).saveDataFromJava(AigDataStore.PreferencesKeys.USER_ID, it) }
            }
            // The bundle and navigation follow on every success, even when data is null; the
            // response slot is then null.
            val bundle = Bundle()
            bundle.putParcelable("login_response_bundle", resource.data)
            bundle.putString("login_success_message", resource.message)
            viewModel.loginNavigation.value = Pair(LoginNavController.LoginFragmentType.FINISH_LOGIN, bundle)
            // The bus publication returns a disposable. Storing it in the view model's disposables
            // ties it to that view model.
            viewModel.disposables.add(EventBus.getInstance().publish(EventMessage(2)))
        }
    }
}
