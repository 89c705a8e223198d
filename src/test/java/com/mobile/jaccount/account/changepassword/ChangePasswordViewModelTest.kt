package com.mobile.jaccount.account.changepassword

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.zando.android.app.R
import testsupport.DeclaredProviders
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop
import viewmodel.factory.JalrotorViewModelFactory

/**
 * A17: changing the signed-in customer's password, the view model built by the account's factory as
 * the change-password screen builds it: a wrong current password is refused on its field, the right
 * one changes it.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordViewModelTest {

    @Test
    fun wrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        AppSignIn.signIn()
        val viewModel = JalrotorViewModelFactory.factory.create(ChangePasswordViewModel::class.java)
        val fields = mutableListOf<ValidationState>()
        val events = mutableListOf<ChangePasswordEvent>()
        viewModel.validationState.observeForever { fields.add(it) }
        viewModel.events.observeForever { events.add(it) }

        viewModel.handleSetChangePassword(ChangePasswordAction.SetChangedPassword("wrong-one", "newsecret1"))
        LocalShop.idleUntil { fields.lastOrNull() is ValidationState.CurrentPasswordError }
        assertEquals(ValidationState.CurrentPasswordError("Your current password is not correct."), fields.last())

        viewModel.handleSetChangePassword(ChangePasswordAction.SetChangedPassword("secret123", "newsecret1"))
        LocalShop.idleUntil { events.isNotEmpty() }
        assertEquals(listOf(ChangePasswordEvent.PasswordChangedSuccess("Your password was changed.")), events)

        // the new password is the one that counts now: changing back needs it
        viewModel.handleSetChangePassword(ChangePasswordAction.SetChangedPassword("newsecret1", "secret123"))
        LocalShop.idleUntil { events.size == 2 }
        assertEquals(ChangePasswordEvent.PasswordChangedSuccess("Your password was changed."), events.last())
    }

    /** A17 as typed: the form asks for the current password first; a too short one is answered on its field, named by the field's hint. */
    @Test
    fun tooShortCurrentPasswordIsAnsweredOnItsField() {
        DeclaredProviders.installInAppProcess()
        AppSignIn.signIn()
        val screen = LocalShop.openAccount("MY_ACCOUNT_CHANGE_PASSWORD", "Save")
        // the form reads from the top: current password, new password, then Save
        val tops = listOf(R.id.til_current_password, R.id.til_changed_password, R.id.change_password_save_button).map { screen.findViewById<View>(it).top }
        assertEquals(tops.distinct().sorted(), tops)
        screen.findViewById<EditText>(R.id.et_current_password).setText("abc")
        screen.findViewById<EditText>(R.id.et_changed_password).setText("newsecret1")
        LocalShop.tap(screen.window.decorView, "Save")
        assertEquals("Current password The text is too short", screen.findViewById<TextInputLayout>(R.id.til_current_password).error.toString())
    }

    /** A17 from the shop: once the password is changed, the shop's screen it returns to tells so. */
    @Test
    fun changedPasswordIsToldOnTheShopScreen() {
        val (shop, _) = com.mobile.shop.account.AccountFragmentTest.openSignedIn()
        shop.shopNavController!!.navigateToChangePassword()
        val started = org.robolectric.Shadows.shadowOf(shop).nextStartedActivityForResult
        val screen = org.robolectric.Robolectric.buildActivity(com.mobile.jalrotor.JalroTorActivity::class.java, started.intent).setup().get()
        LocalShop.idleUntil { LocalShop.shows(screen.window.decorView, "Save") }
        screen.findViewById<EditText>(R.id.et_current_password).setText("secret123")
        screen.findViewById<EditText>(R.id.et_changed_password).setText("secret123")
        LocalShop.tap(screen.window.decorView, "Save")
        LocalShop.idleUntil { screen.isFinishing }
        val result = org.robolectric.Shadows.shadowOf(screen)
        org.robolectric.Shadows.shadowOf(shop).receiveResult(started.intent, result.resultCode, result.resultIntent)
        LocalShop.idleUntil { LocalShop.shows(shop.window.decorView, "Your password was changed.") }
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
