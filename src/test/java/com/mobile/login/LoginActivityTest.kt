/*
 * Drives the login screen against a local shop server, filling the server-driven form fields found
 * by their hint and tapping buttons found by their label. The first test checks that a wrong
 * password shows the server's message and publishes no event bus code. It then checks that the
 * right password finishes the screen with the customer and publishes code 2. The second test moves
 * from sign-in to forgot password, back to sign-in, and on to sign up. There it waits for the
 * previous warning to hide before filling each form. The finishedAs helper checks the result code,
 * the returned login response and the authenticator.
 */
package com.mobile.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.mobile.authenticator.Authenticator
import com.mobile.login.forgotpassword.ForgotPasswordFragment
import com.mobile.login.signin.SignInFragment
import com.mobile.login.signup.SignUpFragment
import com.mobile.newFramework.objects.login.LoginResponse
import com.zando.android.app.R
import eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * A02: the older login screen and its server-driven forms. Sign in (a wrong password shows the
 * server's message, the right one starts the session), forgot password, and sign up.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Set by start(), which each test calls before touching any helper.
     */
    private lateinit var screen: LoginActivity

    private fun start() {
        DeclaredProviders.install()
        val application = ApplicationProvider.getApplicationContext<Application>()
        screen = Robolectric.buildActivity(LoginActivity::class.java, Intent(application, LoginActivity::class.java)).setup().get()
    }

    /**
     * This is the fragment currently in contentFrame. The !! fails the test when no fragment is
     * there.
     */
    private fun shown(): View = screen.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.requireView()

    /** The form's text field with [hint], once the server's form is shown. */
    private fun field(hint: String): EditText {
        // A depth-first search that returns the first visible EditText whose hint equals the given
        // hint. Hidden fields of other forms are skipped.
        fun find(view: View): EditText? = when (view) {
            is EditText -> view.takeIf { it.isShown && it.hint == hint }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The form comes from the server, so the field may not exist until the response is laid
        // out.
        LocalShop.idleUntil { find(shown()) != null }
        return find(shown())!!
    }

    private fun warning() = screen.findViewById<TextView>(R.id.warning_text).text.toString()

    private fun warningShown() = screen.findViewById<TextView>(R.id.warning_text).isShown

    /**
     * The email must match in three places: the RESULT_OK intent's login response, and the
     * authenticator's stored email.
     */
    private fun finishedAs(email: String) {
        LocalShop.idleUntil { screen.isFinishing }
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(email, result.resultIntent.getParcelableExtra<LoginResponse>("login_response_bundle")!!.customerEntity.email)
        assertEquals(email, Authenticator.getInstance().getEmail())
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndTheRightOneStartsTheSession() {
        start()
        val heard = ArrayList<Int>()
        // Each event's code is collected, so the later assertions can tell whether a sign-in was
        // announced.
        val listening = EventBus.getInstance().subscribe { heard.add(it.code) }
        field("Email").setText("customer@shop.local")
        field("Password").setText("not-the-password")
        LocalShop.tap(shown(), "Login")
        LocalShop.idleUntil { warning().isNotEmpty() }
        assertEquals("Wrong email or password.", warning())
        assertFalse(screen.isFinishing)
        // An empty list proves that a failed sign-in publishes nothing on the bus.
        assertEquals(emptyList<Int>(), heard)

        // The email field still holds the address typed earlier, so only the password changes.
        field("Password").setText("secret123")
        LocalShop.tap(shown(), "Login")
        finishedAs("customer@shop.local")
        // the app's event bus tells its listeners that a customer signed in (code 2)
        assertEquals(listOf(2), heard)
        // The subscription is disposed so it does not collect events in later tests.
        listening.dispose()
    }

    @Test
    fun forgotPasswordSendsTheLinkAndSignUpCreatesTheAccount() {
        start()
        // a wrong sign-in's message stays with the sign-in form: it leaves the forgot-password form's email field free
        field("Email").setText("customer@shop.local")
        field("Password").setText("not-the-password")
        LocalShop.tap(shown(), "Login")
        LocalShop.idleUntil { warningShown() }
        LocalShop.tap(shown(), "Forgot your password?")
        LocalShop.idleUntil { screen.supportFragmentManager.findFragmentById(R.id.contentFrame) is ForgotPasswordFragment }
        // The larger bound gives the previous form's warning time to hide, so the next
        // warningShown() wait sees this form's own message.
        LocalShop.idleUntil(5_000) { !warningShown() }
        field("Email").setText("customer@shop.local")
        LocalShop.tap(shown(), "Continue")
        LocalShop.idleUntil { warningShown() }
        assertEquals("We sent a link to reset your password to customer@shop.local.", warning())

        screen.onBackPressedDispatcher.onBackPressed()
        LocalShop.idleUntil { screen.supportFragmentManager.findFragmentById(R.id.contentFrame) is SignInFragment }
        // The call is made only for its wait: it returns once the sign-in form's Email field is
        // shown again.
        field("Email")
        LocalShop.tap(shown(), "Create account")
        LocalShop.idleUntil { screen.supportFragmentManager.findFragmentById(R.id.contentFrame) is SignUpFragment }
        LocalShop.idleUntil(5_000) { !warningShown() }
        field("First name").setText("Ada")
        field("Last name").setText("Lovelace")
        field("Email").setText("ada@shop.local")
        field("Password").setText("engine42")
        LocalShop.tap(shown(), "Create account")
        finishedAs("ada@shop.local")
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
