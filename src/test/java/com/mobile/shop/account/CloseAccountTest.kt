/*
 * Drives the close-account flow end to end against a local shop server. The signed-in account
 * tab's "Close account" tap starts an intent, and that intent builds the settings activity. The
 * settings activity's own started intent carries the close-account page's URL. The page is visited
 * with a password, and the URL it returns goes back to the settings activity as a new VIEW intent.
 * The test then checks the banner, the signed-out state and a direct login call. One server is
 * started per class and shared by the test.
 */
package com.mobile.shop.account

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.my.galtetia.activities.SettingsActivity
import com.zando.android.app.R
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
import testsupport.LocalShop
import testsupport.TestBrowser
import java.net.HttpURLConnection
import java.net.URL

/**
 * A21: "Close account" on the account tab opens the account site's close-account page in the
 * browser (through the account SDK's settings screen). Once the customer confirms there with the
 * password, the app signs out, tells the shop and shows its answer, and the account is gone.
 */
@RunWith(RobolectricTestRunner::class)
class CloseAccountTest {

    @Test
    fun confirmingOnTheCloseAccountPageClosesTheAccountAndSignsOut() {
        TestBrowser.install()
        val (shop, account) = AccountFragmentTest.openSignedIn()
        val application = ApplicationProvider.getApplicationContext<Application>()
        LocalShop.idleUntil { LocalShop.tap(account.requireView(), "Close account") }
        var started: Intent? = null
        // Started activities queue on the application's shadow; the loop polls until one appears
        // and keeps it, because nextStartedActivity removes each intent it returns.
        LocalShop.idleUntil { shadowOf(application).nextStartedActivity?.also { started = it } != null }
        // Robolectric does not launch started activities itself, so the captured intent is
        // replayed here; setup() takes the settings screen through create, start and resume.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started).setup()
        var page: Intent? = null
        LocalShop.idleUntil { shadowOf(settings.get()).nextStartedActivity?.also { page = it } != null }
        val back = TestBrowser.visitAccountSite(page!!.dataString!!, mapOf("password" to "secret123"))
        // Pausing before newIntent and resuming after follows the order Android uses to hand a new
        // intent to a running activity.
        settings.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(back))).resume()

        val banner = shop.binding.toastView.findViewById<TextView>(R.id.warning_text)
        // The wait ends only once the shop's answer reaches the banner, and the sign-out checks
        // after it rely on that point.
        LocalShop.idleUntil { banner.text.toString() == "Your account was closed." }
        assertFalse(account.authenticator.isLoggedIn())
        assertFalse(account.binding.accountClosingAccountContainer.root.isShown)
        // the account can no longer sign in
        val login = URL("http://127.0.0.1:8080${ShopServer.API}customer/login/").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        // Form-encoded body: %40 is the encoded @ of the email, and the password is the one
        // confirmed on the close page.
        login.outputStream.use { it.write("login[email]=customer%40shop.local&login[password]=secret123".toByteArray()) }
        // The reply is JSON; success false shows that the closed account's credentials are
        // refused.
        assertEquals(false, JsonParser.parseString(login.inputStream.bufferedReader().readText()).asJsonObject["success"].asBoolean)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
