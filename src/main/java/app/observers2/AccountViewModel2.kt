package app.observers2

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.inbox.listeners.AddressForm
import app.livedata.SingleEventLiveData
import app.ui.state.LoadingState
import com.mobile.login.LoginNavController
import com.mobile.login.repository.UserSessionRepositoryDeprecated
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.repository.Resource
import io.reactivex.disposables.CompositeDisposable
import login.observer.FormListener

/**
 * The sign-in screen (server-driven login form): loads the form, signs in with the values of a
 * valid form, and on success starts the session and finishes the login flow through
 * [LoginSuccessObserver]. Its links open the forgot-password and sign-up screens.
 */
class AccountViewModel2(
    private val sessionRepository: UserSessionRepositoryDeprecated,
    appContext: Context
) : ViewModel(), FormListener, LoadingState {

    private val resetTrigger = MutableLiveData<Unit?>()
    private val credentials = MutableLiveData<ContentValues>()

    @JvmField val formResource: LiveData<Resource<Form>> = resetTrigger.switchMap { sessionRepository.signInForm }
    @JvmField val saveResult: LiveData<Resource<LoginResponse>> = credentials.switchMap { sessionRepository.signInUser(it) }

    /** The clicked view, so the screen can hide the keyboard. */
    @JvmField val viewClicks = SingleEventLiveData<View>()
    @JvmField val loginNavigation = SingleEventLiveData<Pair<LoginNavController.LoginFragmentType, Bundle?>>()
    @JvmField val disposables = CompositeDisposable()

    private val loginSuccessObserver = LoginSuccessObserver(this, sessionRepository, appContext)

    init {
        resetTrigger.value = null
        saveResult.observeForever(loginSuccessObserver)
    }

    override fun onSubmitForm(form: AddressForm?) {
        // An invalid form shows its errors and sends nothing.
        if (form != null && form.isValid) {
            credentials.value = form.values
        }
    }

    override fun onFieldClick(view: View, form: AddressForm?) {
        viewClicks.value = view
        onSubmitForm(form)
    }

    override fun onSecondaryClick(view: View, form: AddressForm?) {
        viewClicks.value = view
        loginNavigation.value = Pair(LoginNavController.LoginFragmentType.FORGET_PASSWORD_FRAGMENT, null)
    }

    override fun onRegisterClick() {
        loginNavigation.value = Pair(LoginNavController.LoginFragmentType.SIGN_UP_FRAGMENT, null)
    }

    override fun retry() {
        resetTrigger.value = null
    }

    override fun onCleared() {
        saveResult.removeObserver(loginSuccessObserver)
        disposables.clear()
    }
}
