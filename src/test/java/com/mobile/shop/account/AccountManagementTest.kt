/*
 * Checks that the account tab's Account management row starts the settings activity, and that this
 * activity in turn starts an intent for a page. The test browser's page for that intent's address
 * must first ask to sign in. Given the sample customer's email and password, that page must then
 * show the account. Each started intent is caught by polling a shadow, first the application's and
 * then the settings activity's, until one appears.
 */
package com.mobile.shop.account

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.my.galtetia.activities.SettingsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.LocalShop
import testsupport.TestBrowser

/**
 * A22: "Account management" on the account tab opens the account site's home page in the browser
 * (through the account SDK's settings screen); the site asks the browser to sign in, then shows the
 * account's details.
 */
@RunWith(RobolectricTestRunner::class)
class AccountManagementTest {

    @Test
    fun accountManagementOpensTheAccountSiteWhichShowsTheAccount() {
        TestBrowser.install()
        val (_, account) = AccountFragmentTest.openSignedIn()
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The tap is retried until it succeeds, as the row may not be drawn yet.
        LocalShop.idleUntil { LocalShop.tap(account.requireView(), "Account management") }
        var started: Intent? = null
        // The started intent is read from the application's shadow, not the shop activity's.
        LocalShop.idleUntil { shadowOf(application).nextStartedActivity?.also { started = it } != null }
        assertEquals(SettingsActivity::class.java.name, started!!.component!!.className)
        // The settings activity is built from the captured intent, so it receives the same extras
        // the account tab sent.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started).setup()
        var page: Intent? = null
        LocalShop.idleUntil { shadowOf(settings.get()).nextStartedActivity?.also { page = it } != null }

        assertTrue(TestBrowser.accountSitePage(page!!.dataString!!).contains("<h1>Sign in</h1>"))
        // This second request sends the sample customer's email and password.
        val shown = TestBrowser.accountSitePage(page!!.dataString!!, mapOf("email" to "customer@shop.local", "password" to "secret123"))
        assertTrue(shown.contains("<h1>Your account</h1>"))
        assertTrue(shown.contains("customer@shop.local"))
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
