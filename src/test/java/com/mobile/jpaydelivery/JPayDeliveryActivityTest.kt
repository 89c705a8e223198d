/*
 * Checks that a JPay deep link travels from the splash screen through the shop to the wallet
 * screen, which then loads the page named in the link's url parameter. Each screen is built from
 * the intent the previous one started, and the wallet screen is built only after the shop's intent
 * is confirmed to target it. The test then checks that the web view has a real size and sits below
 * the toolbar. One local shop server serves the whole class.
 */
package com.mobile.jpaydelivery

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.mobile.shop.ShopActivity
import com.mobile.splash.SplashScreenActivity
import com.zando.android.app.R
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
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop
import java.time.Duration

/**
 * A23: a JPay link opened on the phone goes through the shop to the wallet screen, which loads the
 * JPay page the link names in its web view, which fills the screen under the toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class JPayDeliveryActivityTest {

    @Test
    fun aJPayLinkOpensTheWalletPageInTheWalletScreen() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        DeclaredProviders.install()
        AppSignIn.signIn()
        val page = "https://127.0.0.1/pages/jpay.html"
        // The page address is encoded into the url query parameter so its own colon and slashes
        // stay inside that parameter. The BROWSABLE category makes the link resolve the way a link
        // opened from a browser does.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zando://ng/jpay?url=" + Uri.encode(page))).addCategory(Intent.CATEGORY_BROWSABLE)
        // The intent is made explicit with the activity that the package manager resolves for the
        // link, and the !! fails the test if nothing claims it.
        link.setClassName(application, application.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup()
        // Each setup() runs the screen through create, start and resume. Its next started intent
        // is what launches the following screen, so the order splash, shop, wallet follows the
        // app's own chain.
        val shop = Robolectric.buildActivity(ShopActivity::class.java, LocalShop.nextStarted(splash.get())).setup()
        val toWallet = LocalShop.nextStarted(shop.get())
        assertEquals(JPayDeliveryActivity::class.java.name, toWallet.component!!.className)

        val wallet = Robolectric.buildActivity(JPayDeliveryActivity::class.java, toWallet).setup().get()
        // The safe call keeps the wait going while the web view is absent or has loaded nothing
        // yet.
        LocalShop.idleUntil { wallet.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(page, shadowOf(wallet.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // the page fills the screen under the toolbar (Robolectric's web view keeps no frame of its own, so its measure counts)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val web = wallet.findViewById<WebView>(R.id.webview)
        val toolbar = wallet.findViewById<View>(R.id.toolbar)
        // getLocationInWindow fills [x, y], and index 1 keeps y. For example, a toolbar at y 0
        // with height 56 needs the web view at y 56 or lower.
        val (webAt, toolbarAt) = listOf(web, toolbar).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue("web view ${web.measuredWidth}x${web.measuredHeight} at $webAt, toolbar ${toolbar.height} at $toolbarAt",
            web.measuredWidth > 0 && web.measuredHeight > 0 && webAt >= toolbarAt + toolbar.height)
    }

    /**
     * The server starts once before all tests in the class and stops after them.
     */
    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
