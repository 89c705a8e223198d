package login.observer

import android.content.ContentValues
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

/**
 * The sign-up screen (server-driven register form): loads the form, registers with the values of
 * a valid form, and on success starts the session and finishes the login flow through
 * [LoginResponseObserver].
 */
class SessionViewModel(
    private val sessionRepository: UserSessionRepositoryDeprecated
) : ViewModel(), FormListener, LoadingState {

    private val resetTrigger = MutableLiveData<Unit?>()
    private val formValues = MutableLiveData<ContentValues>()

    @JvmField val resources: LiveData<Resource<Form>> = resetTrigger.switchMap { sessionRepository.signUpForm }
    @JvmField val loginResource: LiveData<Resource<LoginResponse>> = formValues.switchMap { sessionRepository.signUpUser(it) }

    @JvmField val loginFragmentEvent = SingleEventLiveData<Pair<LoginNavController.LoginFragmentType, Bundle?>>()

    /** The clicked view, so the screen can hide the keyboard. */
    @JvmField val navigationEvents = SingleEventLiveData<View>()

    private val loginResponseObserver = LoginResponseObserver(this, sessionRepository)

    init {
        resetTrigger.value = null
        loginResource.observeForever(loginResponseObserver)
    }

    override fun onSubmitForm(form: AddressForm?) {
        // An invalid form shows its errors and sends nothing.
        if (form != null && form.isValid) {
            formValues.value = form.values
        }
    }

    override fun onFieldClick(view: View, form: AddressForm?) {
        navigationEvents.value = view
        onSubmitForm(form)
    }

    override fun onSecondaryClick(view: View, form: AddressForm?) {
        navigationEvents.value = view
        loginFragmentEvent.value = Pair(LoginNavController.LoginFragmentType.SIGN_IN_FRAGMENT, null)
    }

    override fun onRegisterClick() {
        // This is the sign-up screen already; the register form is sent by onFieldClick.
    }

    override fun retry() {
        resetTrigger.value = null
    }

    override fun onCleared() {
        loginResource.removeObserver(loginResponseObserver)
    }
}
