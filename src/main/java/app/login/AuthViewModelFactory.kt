/*
 * Builds the login-related view models, choosing by the requested class and giving each a freshly
 * built UserSessionRepositoryDeprecated. Every branch assembles that repository the same way:
 * three shared singletons plus three new remote data sources that all wrap the one ApiClient
 * service. Any class other than the three handled ones is rejected with an
 * IllegalArgumentException. The companion keeps one factory per process, created lazily under a
 * lock.
 */
package app.login

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.observers2.AccountViewModel2
import com.mobile.authenticator.Authenticator
import com.mobile.fcm.PushTokenHandler
import com.mobile.login.repository.UserSessionRepositoryDeprecated
import com.mobile.remote.datasource.remote.forgotpassword.ForgotPasswordRemoteDataSource
import com.mobile.remote.datasource.remote.login.LoginRemoteDataSource
import com.mobile.remote.datasource.remote.register.RegisterRemoteDataSource
import com.mobile.tracking.gtm.AppTracker
import forgotpassword.LoginViewModel
import network.ApiClient
import login.observer.SessionViewModel

/**
 * The Application is held so AccountViewModel2 can receive its application context without tying
 * the factory to an Activity.
 */
class AuthViewModelFactory(
    private val application: Application
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Each branch has already checked the class, so casting the built view model to T cannot fail
     * for the matched cases.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so branch order decides which model a broad request such as ViewModel gets.
        return when {
            // AccountViewModel
            modelClass.isAssignableFrom(AccountViewModel2::class.java) -> {
                // These three come from process-wide singletons, so every view model built here
                // shares them.
                val authenticator = Authenticator.getInstance()
                val tracker = AppTracker.getInstance()
                val tokenHandler = PushTokenHandler.getInstance()
                // Each create call makes new data source objects, but all three wrap the same
                // ApiClient service.
                val forgotPasswordDS = ForgotPasswordRemoteDataSource(ApiClient.getInstance().service)
                val registerDS = RegisterRemoteDataSource(ApiClient.getInstance().service)
                val loginDS = LoginRemoteDataSource(ApiClient.getInstance().service)

                // A new repository is built on every create call, so view models built separately
                // do not share repository state.
                val repository = UserSessionRepositoryDeprecated(
                    authenticator,
                    tracker,
                    tokenHandler,
                    forgotPasswordDS,
                    registerDS,
                    loginDS
                )
                // Only AccountViewModel2 also takes a context, and it gets the application context
                // rather than any Activity.
                AccountViewModel2(repository, application.applicationContext) as T
            }

            // SessionViewModel
            modelClass.isAssignableFrom(SessionViewModel::class.java) -> {
                val authenticator = Authenticator.getInstance()
                val tracker = AppTracker.getInstance()
                val tokenHandler = PushTokenHandler.getInstance()
                val forgotPasswordDS = ForgotPasswordRemoteDataSource(ApiClient.getInstance().service)
                val registerDS = RegisterRemoteDataSource(ApiClient.getInstance().service)
                val loginDS = LoginRemoteDataSource(ApiClient.getInstance().service)

                val repository = UserSessionRepositoryDeprecated(
                    authenticator,
                    tracker,
                    tokenHandler,
                    forgotPasswordDS,
                    registerDS,
                    loginDS
                )
                // Built from the same repository recipe as the branch above, minus the context.
                SessionViewModel(repository) as T
            }

            // LoginViewModel
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                val authenticator = Authenticator.getInstance()
                val tracker = AppTracker.getInstance()
                val tokenHandler = PushTokenHandler.getInstance()
                val forgotPasswordDS = ForgotPasswordRemoteDataSource(ApiClient.getInstance().service)
                val registerDS = RegisterRemoteDataSource(ApiClient.getInstance().service)
                val loginDS = LoginRemoteDataSource(ApiClient.getInstance().service)

                val repository = UserSessionRepositoryDeprecated(
                    authenticator,
                    tracker,
                    tokenHandler,
                    forgotPasswordDS,
                    registerDS,
                    loginDS
                )
                // Same repository recipe as the other branches.
                LoginViewModel(repository) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }

    companion object Holder {
        /**
         * Volatile so a factory published by one thread is seen fully built by others reading
         * outside the lock.
         */
        @Volatile @JvmField var INSTANCE: AuthViewModelFactory? = null

        /**
         * Double-checked locking: the first call's Application is kept, and later calls ignore
         * their argument once INSTANCE is set.
         */
        fun getInstance(application: Application) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: AuthViewModelFactory(application).also { INSTANCE = it }
            }
    }
}
