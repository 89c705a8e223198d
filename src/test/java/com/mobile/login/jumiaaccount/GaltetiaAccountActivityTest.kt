/*
 * Follows sign-in through the account SDK. The sign-in screen launches the SDK's login activity,
 * that activity is built from the captured intent, and the test browser submits the account page's
 * form. The test then waits for the sign-in screen to finish with RESULT_OK. It checks that the
 * login response carries the customer's email and that the authenticator reports a session.
 */
package com.mobile.login.jumiaaccount

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mobile.authenticator.Authenticator
import com.mobile.newFramework.objects.login.LoginResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop
import testsupport.TestBrowser

/**
 * A01: the sign-in screen starts the account SDK's login screen, the user signs in on the account
 * server's page, and the code it returns becomes the shop session.
 */
@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner::class)
class GaltetiaAccountActivityTest {

    @Test
    fun signingInOnTheAccountPageStartsTheShopSession() {
        DeclaredProviders.install()
        TestBrowser.install()
        val application = ApplicationProvider.getApplicationContext<Application>()
        // getInstance(application) provides the intent the sign-in screen is started with, built
        // the way the app builds it.
        val screen = Robolectric.buildActivity(GaltetiaAccountActivity::class.java, GaltetiaAccountActivity.getInstance(application)).setup()

        var sdkIntent: android.content.Intent? = null
        // The first activity the application starts is kept in sdkIntent. The also block stores it
        // while the non-null check ends the wait.
        LocalShop.idleUntil { shadowOf(application).nextStartedActivity?.also { sdkIntent = it } != null }
        assertEquals(com.my.galtetia.activities.LoginActivity::class.java.name, sdkIntent!!.component!!.className)
        val sdkLogin = Robolectric.buildActivity(com.my.galtetia.activities.LoginActivity::class.java, sdkIntent).setup()
        // The form values are submitted on the SDK login activity, and the rest of the flow runs
        // through the app's own callbacks.
        TestBrowser.complete(sdkLogin.get(), mapOf("email" to "customer@shop.local", "password" to "secret123"))

        // The sign-in screen only finishes after the code the SDK returns has been exchanged with
        // the shop server.
        LocalShop.idleUntil { screen.get().isFinishing }
        val result = shadowOf(screen.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val response = result.resultIntent.getParcelableExtra<LoginResponse>("login_response_bundle")!!
        assertEquals("customer@shop.local", response.customerEntity.email)
        assertTrue(Authenticator.getInstance().isLoggedIn())
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
