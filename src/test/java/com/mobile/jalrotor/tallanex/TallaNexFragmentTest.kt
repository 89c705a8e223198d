/*
 * Opens the account activity on the GALTETIA_PRIME fragment, taps Join now and takes the page URL
 * from the intent the screen starts. It then posts to that URL directly, acting as the browser.
 * Because the join happens outside the app, the test checks the subscribed title on a second
 * activity built fresh from the same intent.
 */
package com.mobile.jalrotor.tallanex

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jalrotor.JalroTorActivity
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop
import java.net.HttpURLConnection
import java.net.URL
import android.widget.TextView

/**
 * A20: the membership screen of the account shows that the customer is no member, "Join now" opens
 * the membership page, and once the customer joined there the screen shows the active membership.
 */
@RunWith(RobolectricTestRunner::class)
class TallaNexFragmentTest {

    @Test
    fun joiningOnTheMembershipPageShowsTheActiveMembership() {
        DeclaredProviders.install()
        AppSignIn.signIn()
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The same intent is used for both activities below.
        val intent = Intent(application, JalroTorActivity::class.java).putExtra("com.mobile.view.FragmentType", FragmentType.GALTETIA_PRIME.name)

        val screen = Robolectric.buildActivity(JalroTorActivity::class.java, intent).setup()
        LocalShop.idleUntil { LocalShop.tap(screen.get().window.decorView, "Join now") }
        var page: Intent? = null
        // The first started activity is taken as the membership page; the next line checks that it
        // is ACTION_VIEW.
        LocalShop.idleUntil { shadowOf(screen.get()).nextStartedActivity?.also { page = it } != null }
        assertEquals(Intent.ACTION_VIEW, page!!.action)

        // the customer joins on the page, in the browser
        val join = URL(page!!.dataString).openConnection() as HttpURLConnection
        // A POST to the page's URL is the join; a 200 response means it was accepted.
        join.requestMethod = "POST"
        assertEquals(200, join.responseCode)

        // A new activity, so the title comes from a fresh load and not from the first screen.
        val again = Robolectric.buildActivity(JalroTorActivity::class.java, intent).setup()
        // The title view may be missing or empty at first; the ?. calls keep the condition false
        // until it has text.
        LocalShop.idleUntil { again.get().findViewById<TextView>(R.id.tv_talla_nex_subscribed_title)?.text?.isNotEmpty() == true }
        assertEquals("Your membership is active", again.get().findViewById<TextView>(R.id.tv_talla_nex_subscribed_title).text.toString())
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
