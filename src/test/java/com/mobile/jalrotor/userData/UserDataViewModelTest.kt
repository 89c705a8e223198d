/*
 * Changes the signed-in customer's personal data against a local shop server, first through
 * UserDataViewModel alone and then through the MY_ACCOUNT_USER_DATA screen. Both tests send a
 * two-digit phone number before a good one, and wait for the server's refusal and then for its
 * confirmation. In the view model test every step goes through setUserDataListener with a
 * UserDataAction. The single getCheckoutLiveData stream carries the form, the error and the
 * success, one after another.
 */
package com.mobile.jalrotor.userData

import injection.ViewModelModule
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import com.zando.android.app.R
import testsupport.DeclaredProviders
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * A16: the personal data screen's view model, as its fragment's module builds it: the form shows the
 * customer's data, a wrong phone number is refused with the server's message, a good edit is saved
 * and the account then shows the new name.
 */
@RunWith(RobolectricTestRunner::class)
class UserDataViewModelTest {

    @Test
    fun customerEditsTheirNameAfterAWrongPhoneNumberIsRefused() {
        val component = AppSignIn.signIn()
        // The module's provider result is cast to UserDataViewModel, and the cast fails if it is
        // any other type.
        val viewModel = ViewModelModule(component).viewModelProvider.get() as UserDataViewModel
        var shown: UserDataState? = null
        viewModel.getCheckoutLiveData().observeForever { shown = it }
        // Works only while shown is the form success; the cast throws for any other state.
        fun formValues() = (shown as UserDataState.UserDataFormSuccess).form.fields.map { it.value }

        viewModel.setUserDataListener(UserDataAction.FetchUserDataForm)
        LocalShop.idleUntil { shown is UserDataState.UserDataFormSuccess }
        // containsAll ignores order and any other fields, so only these three values have to
        // appear.
        assertTrue(formValues().containsAll(listOf("Amaka", "Obi", "customer@shop.local")))

        // The keys are the form's field names; the names and the email are sent every time, and
        // only the phone changes.
        fun edit(phone: String) = viewModel.setUserDataListener(UserDataAction.EditUserData(mapOf(
            "edituser[first_name]" to "Ada", "edituser[last_name]" to "Obi",
            "edituser[email]" to "customer@shop.local", "edituser[phone]" to phone
        )))
        // "12" has two digits and is refused with the message below.
        edit("12")
        LocalShop.idleUntil { shown is UserDataState.EditUserDataError }
        assertEquals("Please enter a valid phone number.", (shown as UserDataState.EditUserDataError).validateMessagesConcatenated)

        edit("8030000001")
        // The wait also checks the authenticator's stored first name, so the change must reach the
        // account as well as the screen state.
        LocalShop.idleUntil { shown is UserDataState.EditUserDataSuccess && component.authenticator().getFirstName() == "Ada" }
        assertEquals("Your details were saved.", (shown as UserDataState.EditUserDataSuccess).successMessage)

        // Loading the form again must show the saved name and phone.
        viewModel.setUserDataListener(UserDataAction.FetchUserDataForm)
        LocalShop.idleUntil { shown is UserDataState.UserDataFormSuccess }
        assertTrue(formValues().containsAll(listOf("Ada", "8030000001")))
    }

    /**
     * A16 as tapped: the saved gender shows chosen; Save sends the form with the optional gender unchosen; a two-digit phone number is
     * answered with the server's message, a good one is saved.
     */
    @Test
    fun personalDataScreenSavesWithTheGenderLeftUnchosen() {
        DeclaredProviders.installInAppProcess()
        AppSignIn.signIn()
        val screen = LocalShop.openAccount("MY_ACCOUNT_USER_DATA", "Save")
        LocalShop.idleUntil { LocalShop.shows(screen.window.decorView, "customer@shop.local") }
        // The gender spinner is the form's spinner_field, and it has three entries.
        val gender = screen.findViewById<Spinner>(R.id.spinner_field)
        assertEquals(3, gender.adapter.count)
        assertEquals("Female", gender.selectedItem)
        // Position 0 leaves gender unchosen, replacing the saved Female.
        gender.setSelection(0)
        // Walks the view tree depth first and returns the first EditText holding exactly ten
        // digits; 8030000001 matches, while 12 or an email does not.
        fun phone(view: View): EditText? = when (view) {
            is EditText -> view.takeIf { it.text.matches(Regex("\\d{10}")) }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { phone(view.getChildAt(it)) }
            else -> null
        }
        val phoneField = phone(screen.window.decorView)!!
        // The saved number is kept so it can be typed back after the refused save.
        val number = phoneField.text.toString()
        phoneField.setText("12")
        assertTrue(LocalShop.tap(screen.window.decorView, "Save"))
        LocalShop.idleUntil { LocalShop.shows(screen.window.decorView, "Please enter a valid phone number.") }
        // The original ten-digit number is put back, and this time the save is accepted.
        phoneField.setText(number)
        assertTrue(LocalShop.tap(screen.window.decorView, "Save"))
        LocalShop.idleUntil { LocalShop.shows(screen.window.decorView, "Your details were saved.") }
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
