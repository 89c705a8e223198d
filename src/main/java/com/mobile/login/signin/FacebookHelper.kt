/*
 * Handles Facebook login on a singleton coroutine scope that runs on the IO dispatcher. Logout
 * runs in the background only after SessionManager reports it is initialized, and errors go to
 * ErrorLogger instead of being thrown. Setting up a login button first starts that logout, then
 * sets the fragment, native-with-fallback behaviour and email and profile read permissions. Button
 * visibility is looked up in the background and posted to the caller's LiveData.
 */
package com.mobile.login.signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import auth.LoginHolder
import com.facebook.login.LoginBehavior
import com.facebook.login.widget.LoginButton
import com.mobile.repository.TalleVikRepositoryHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLogger
import session.SessionManager

object FacebookHelper : CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = this.scope.coroutineContext

    @JvmStatic
    fun facebookLogout() {
        launch {
            if (SessionManager.isInitialized()) {
                try {
                    LoginHolder.get().logout()
                } catch (e: Exception) {
                    e.message
                    ErrorLogger.reportError()
                }
            }
        }
    }

    @JvmStatic
    fun configureLoginButton(fragment: Fragment, button: LoginButton) {
        // The logout is only launched here, so it may still be running while the button is set up.
        facebookLogout()
        button.setFragment(fragment)
        button.loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK
        button.setReadPermissions(arrayListOf("email", "public_profile"))
    }

    @JvmStatic
    fun isButtonVisible(liveData: MutableLiveData<Boolean>) {
        launch {
            val isFacebookLoginEnabled =
                TalleVikRepositoryHandler.isFacebookLoginEnabled()
            // postValue is needed because this runs on an IO thread, not the main thread.
            liveData.postValue(isFacebookLoginEnabled)
        }
    }
}
