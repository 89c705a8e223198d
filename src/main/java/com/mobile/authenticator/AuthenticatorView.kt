package com.mobile.authenticator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.repository.TalleVikRepositoryHandler
import com.mobile.repository.Resource
import com.mobile.view.fragments.BaseActivityMVVM
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity
import com.zando.android.app.R
import com.zando.android.app.R.id as ViewIds
import routing.LogoutRouting

/**
 * View that observes the login result and publishes it as LiveData to the screens hosting it.
 *
 * @param context The context for the view.
 * @param attributeSet The set of attributes from XML.
 * @param defStyleAttr The default style attribute (optional).
 */
class AuthenticatorView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var authenticator: Authenticator = Authenticator.getInstance()
    private var authenticationStateLiveEvent: MediatorLiveData<Resource<LoginResponse>>? = null
    private var authenticatorLiveEvent: MediatorLiveData<Boolean>? = null
    private var authenticationResultEvent = SingleEventLiveData<Resource<LoginResponse>>()
    private var currentStep = DEFAULT_STATE + 1

    /** The screen this view is shown on (its login source), set by the screen. */
    var sourceId: Int = DEFAULT_STATE

    init {
        inflate(context, R.layout.authenticator_view, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.pkthemeGray050))

        // Both mediators observe the same result event, so one emitted result reaches each of
        // them; the log call runs once in every mediator that has an active observer.
        authenticationStateLiveEvent = MediatorLiveData<Resource<LoginResponse>>().apply {
            addSource(authenticationResultEvent) {
                LogoutRouting.EventLogger.applyLanguage(
                    context, TalleVikRepositoryHandler.getSelectedOrDefaultLanguageCode()
                )
                // postValue delivers on the main thread, and if several results arrive before
                // dispatch, observers see only the latest.
                postValue(it)
            }
        }
        authenticatorLiveEvent = MediatorLiveData<Boolean>().apply {
            addSource(authenticationResultEvent) {
                LogoutRouting.EventLogger.applyLanguage(
                    context, TalleVikRepositoryHandler.getSelectedOrDefaultLanguageCode()
                )
                // The view hides only when the result is a success and the authenticator also
                // reports a logged-in user; every other outcome publishes false and leaves it
                // visible.
                if (it.isSuccess && authenticator.isLoggedIn()) {
                    this@AuthenticatorView.visibility = GONE
                    postValue(true)
                } else if (it.status == Resource.Status.ERROR) {
                    (context as? BaseActivityMVVM)?.setWarningMessage(it)
                    postValue(false)
                } else {
                    postValue(false)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Returns a LiveData object representing the current authentication state.
         *
         * @param authenticatorView The instance of the AuthenticatorView.
         * @param fragment The fragment that requests the authentication state.
         *
         * @return A MediatorLiveData object containing the authentication result or null.
         */
        @JvmStatic
        fun getAuthenticationStateLiveData(
            authenticatorView: AuthenticatorView, fragment: Fragment
        ): MediatorLiveData<Resource<LoginResponse>>? = with(authenticatorView) {
            currentStep = DEFAULT_STATE + 1
            authenticationStateLiveEvent
        }

        /**
         * Returns a LiveData object representing the current authenticator state.
         *
         * @param authenticatorView The instance of the AuthenticatorView.
         * @param fragment The fragment that requests the authenticator state.
         *
         * @return A MediatorLiveData object containing the authenticator state (true for logged in, false otherwise) or null.
         */
        @JvmStatic
        fun getAuthenticatorLiveData(
            authenticatorView: AuthenticatorView, fragment: Fragment
        ): MediatorLiveData<Boolean>? = with(authenticatorView) {
            currentStep = DEFAULT_STATE + 1
            authenticatorLiveEvent
        }
    }

    /** The login result of this view, for [fragment]; see the companion form. */
    fun getAuthenticationStateLiveData(fragment: Fragment) = getAuthenticationStateLiveData(this, fragment)

    /** Whether this view's login ended logged in, for [fragment]; see the companion form. */
    fun getAuthenticatorLiveData(fragment: Fragment) = getAuthenticatorLiveData(this, fragment)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The login screen's result for request code 1 becomes the shared result event, which both
        // mediators take: an error when it carries a login error message (the login screen ends
        // with RESULT_OK then too), else a success. Neither Resource carries a LoginResponse, so
        // observers must handle null data.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            authenticationResultEvent.value = data?.getStringExtra("login_error_message")
                ?.let { Resource(Resource.Status.ERROR, null, it, null, null, null, null, false) }
                ?: Resource(Resource.Status.SUCCESS, null, null, null, null, null, null, false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach both getters return null and activity results are dropped; init runs once,
        // so reattaching does not recreate these.
        authenticatorLiveEvent = null
        authenticationStateLiveEvent = null
    }

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)
        // The login result comes back through handleActivityResult with request code 1.
        findViewById<View>(ViewIds.bt_sign_in)?.setOnClickListener {
            (context as? Activity)?.startActivityForResult(GaltetiaAccountActivity.getInstance(context), 1)
        }
    }
}
