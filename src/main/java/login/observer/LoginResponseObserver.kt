/*
 * Reacts to login results observed from LiveData. On a successful result it completes the
 * signed-in state and then asks the login flow to finish. It reads the response data from the view
 * model's loginResource rather than from the observed resource, and takes only the message from
 * the observed one. Session setup, customer storage, tracking and push-token refresh run in that
 * order before the FINISH_LOGIN event is posted.
 */
package login.observer

import android.os.Bundle
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import com.mobile.login.LoginNavController
import com.mobile.login.repository.UserSessionRepositoryDeprecated
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.repository.Resource
import app.context.AppContextHolder
import components.ComponentProvider
import di.providers.CustomerSessionProvider
import app.analytics.Logger2
import app.analytics.StringUtils

class LoginResponseObserver(
        val viewModel: SessionViewModel,
        val userSessionRepository: UserSessionRepositoryDeprecated
) :
        Observer<Resource<LoginResponse>?> {

    override fun onChanged(loginResponseResource: Resource<LoginResponse>?) {
        if (loginResponseResource != null) {

            // Null emissions and any status other than SUCCESS fall through with no effect.
            if (loginResponseResource.status === Resource.Status.SUCCESS) {
                if (viewModel.loginResource.value != null) {
                    // This whole block is skipped when the stored response carries no data.
                    viewModel.loginResource.value?.data?.let {
                        // Attach a customer session to the authenticator if it has none yet
                        if (userSessionRepository.authenticator.customerSession == null) {
                            val session = ComponentProvider.get(
                                    AppContextHolder.application.applicationContext,
                                    CustomerSessionProvider::class.java
                            ).getCustomerSession()
                            userSessionRepository.authenticator.customerSession = session
                        }

                        Logger2.logWarning("SAVE CUSTOMER CREDENTIALS")
                        userSessionRepository.authenticator.setCustomer(it.customerEntity)
                        // The customer is stored first, then the session is started with the
                        // customer entity, the constant 2 and the response's id token.
                        userSessionRepository.authenticator.startSession(it.customerEntity, 2, it.idToken)
                        userSessionRepository.appTracker.trackSignUpSuccessful(it.customerEntity)

                        // The tracker gets a user id only when the authenticator reports a
                        // non-empty customer id after the session has started.
                        if (StringUtils.isNotNullOrEmpty(userSessionRepository.authenticator.getCustomerId())) {
                            userSessionRepository.appTracker.setUserID(userSessionRepository.authenticator.getCustomerId())
                        }
                        userSessionRepository.pushTokenHandler.refreshPushToken()
                    }

                    // Whoever handles the FINISH_LOGIN event receives the full response under
                    // login_response_bundle and the observed resource's message under
                    // login_success_message.
                    val bundle = Bundle()
                    bundle.putParcelable(
                            "login_response_bundle", viewModel.loginResource.value!!.data
                    )
                    bundle.putString(
                            "login_success_message", loginResponseResource.message
                    )
                    viewModel.loginFragmentEvent.value = Pair(
                            LoginNavController.LoginFragmentType.FINISH_LOGIN, bundle
                    )
                }
            }
        }
    }
}
