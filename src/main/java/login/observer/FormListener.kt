package login.observer

import android.view.View
import app.inbox.listeners.AddressForm

/**
 * The view model behind a server-driven login, sign-up or forgot-password form: the form's
 * buttons and links report here with the form as it was filled in.
 */
interface FormListener {
    fun onSubmitForm(form: AddressForm?)

    fun onFieldClick(view: View, form: AddressForm?)

    fun onSecondaryClick(view: View, form: AddressForm?)

    fun onRegisterClick()
}
