/*
 * Opens WebPageActivity with the extras a static page needs and checks four cases: the offline
 * retry screen, the server's error state, the title taken from a home banner, and a tapped link.
 * Nothing renders in Robolectric, so page content is checked through the shadow web view's last
 * loadDataWithBaseURL call. Being offline is set on the shadow ConnectivityManager. One local shop
 * server serves every test of the class.
 */
package com.mobile.webpages

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.databinding.StateViewBinding
import com.mobile.shop.ShopActivity
import com.mobile.view.MainFragmentActivity
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * S12: a static page opens in WebPageActivity as the checkout and the inbox open it (PAGE_TYPE
 * "staticpage" with the page's id); without a connection, or when the server fails, the page shows
 * an error screen with a retry. The web view is Robolectric's: the tests check the HTML the app
 * hands it.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    /**
     * Builds the intent with the title, the page id and PAGE_TYPE "staticpage". setup() then takes
     * the activity through create, start and resume before it is returned.
     */
    private fun openPage(id: String): WebPageActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(context, WebPageActivity::class.java)
            .putExtra("arg_title", "Terms and conditions").putExtra("arg_id", id).putExtra("PAGE_TYPE", "staticpage")
        return Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get()
    }

    @Test
    fun pageOpenedOfflineShowsTheRetryScreenAndRetryLoadsItOnceOnline() {
        val connectivity = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so it can be restored before the retry.
        val online = connectivity.activeNetworkInfo
        // A null active network makes the activity see no connection when it opens.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val page = openPage("terms")
        val retryScreen = page.binding.includedBinding
        val webView = shadowOf(page.binding.webView)
        assertTrue(retryScreen.root.isShown)
        assertEquals("No internet connection", retryScreen.errorInfo.fragmentRootErrorLabel.text.toString())
        // No HTML was handed to the web view while offline.
        assertNull(webView.lastLoadDataWithBaseURL)

        shadowOf(connectivity).setActiveNetworkInfo(online)
        // The retry button is tapped by its "Try again" label. The network was restored first, so
        // this load can succeed.
        assertTrue(LocalShop.tap(retryScreen.fragmentRootErrorButton, "Try again"))
        LocalShop.idleUntil { webView.lastLoadDataWithBaseURL != null }
        assertTrue(webView.lastLoadDataWithBaseURL.data.contains("Orders are accepted once paid or confirmed for payment on delivery."))
        // After a successful load the retry screen is GONE, not just hidden behind the page.
        assertEquals(View.GONE, retryScreen.root.visibility)
    }

    @Test
    fun pageTheServerFailsOnShowsItsMessageWithARetry() {
        val page = openPage("gift-cards")
        // The error state sits in a nested binding, so the cast and !! fail the test if that
        // layout is missing.
        val errorState = (page.binding.defaultStateBinding as StateViewBinding).stateViewBinding!!
        LocalShop.idleUntil { errorState.messageText.isShown }
        // For this id the shop answers with an error, and its message text is shown. The offline
        // screen stays hidden and no HTML reaches the web view.
        assertEquals("This page does not exist.", errorState.messageText.text.toString())
        assertTrue(errorState.retryButton.isShown)
        assertFalse(page.binding.includedBinding.root.isShown)
        assertNull(shadowOf(page.binding.webView).lastLoadDataWithBaseURL)
    }

    /** S12 from home's banner: its page is titled as the banner ("Free delivery"), not by the page's key. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun homeBannerOpensItsPageUnderTheBannersTitle() {
        DeclaredProviders.install()
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        // The banner view exists only after home has loaded its content.
        LocalShop.idleUntil { shop.findViewById<View>(R.id.catalog_banner_first_image) != null }
        shop.findViewById<View>(R.id.catalog_banner_first_image).performClick()
        // The banner opens the page in two hops. The shop starts MainFragmentActivity, which
        // starts WebPageActivity, and each is built from the intent the one before it started.
        val host = Robolectric.buildActivity(MainFragmentActivity::class.java, LocalShop.nextStarted(shop)).setup().get()
        val page = Robolectric.buildActivity(WebPageActivity::class.java, LocalShop.nextStarted(host)).setup().get()
        // The title is already the banner's before the page content has loaded.
        assertEquals("Free delivery", page.supportActionBar!!.title)
        LocalShop.idleUntil { shadowOf(page.binding.webView).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(page.binding.webView).lastLoadDataWithBaseURL.data.contains("Pickup stations are free."))
    }

    /** S12: an ordinary link on the page opens as the page gives it, with no error banner over the page. */
    @Test
    fun ordinaryLinkOnThePageOpensAsGivenWithNoErrorBanner() {
        val page = openPage("terms")
        val webView = page.binding.webView
        LocalShop.idleUntil { shadowOf(webView).lastLoadDataWithBaseURL != null }
        // The escaped "%26" in the query must come through unchanged, because the started intent's
        // data string is compared with this exact text.
        val link = "https://www.example.com/help?topic=cash%26card"
        // A hand-made request describes a main-frame GET with a user gesture and no redirect, as a
        // tap on a link would send.
        val tap = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client took over the load instead of the web view, and the activity then
        // started an intent for the link.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, tap))
        assertEquals(link, shadowOf(page).nextStartedActivity.dataString)
        // the banner over the page stays empty: no "server error" for a link
        assertEquals("", page.binding.popupWarningView.findViewById<TextView>(R.id.warning_text).text.toString())
    }

    /**
     * One server in the companion object serves every test. It starts before the first test and
     * stops after the last.
     */
    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
