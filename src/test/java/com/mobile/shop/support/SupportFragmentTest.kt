/*
 * Walks the help tab of ShopActivity from top to bottom against the shared local shop server. The
 * country configuration is fetched first, and the test waits for the CMS repository's background
 * jobs to end, because the tab's CMS rows come from that stored list. It follows a CMS row through
 * MainFragmentActivity to WebPageActivity and the loaded HTML. It then checks the language,
 * version, push switch, cache, chat, country and services rows in turn on the same fragment.
 */
package com.mobile.shop.support

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.account.jumiaservices.GaltetiaServicesFragment
import com.mobile.availablecountries.AvailableCountriesActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.repository.tallevik.TalleVikDependencies
import com.mobile.jdomain.repository.tallevik.mobileaboutcms.MobileAboutCmsRepository
import com.mobile.livechat.LiveChatActivity
import com.mobile.shop.ShopActivity
import com.mobile.tracking.urbanairship.UrbanAirshipHandler
import com.mobile.view.MainFragmentActivity
import com.mobile.webpages.WebPageActivity
import com.zando.android.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop
import java.time.Duration

/**
 * S11: the shop's help tab lists the country's CMS pages from its configuration and opens the tapped
 * one as a static page; its other rows show the country's language and the app version, store the
 * push switch, empty the HTTP cache, start the chat and open country selection and the services.
 */
@RunWith(RobolectricTestRunner::class)
class SupportFragmentTest {

    @Test
    fun helpTabListsTheCmsPagesAndOpensTheTappedOne() {
        DeclaredProviders.install()
        // the country's configuration, as the start-up applies it; its CMS list is stored in the background
        assertTrue(runBlocking { TalleVikDependencies.fetchCountryConfigsUseCase.fetchCountryConfigs() })
        val cmsStore = MobileAboutCmsRepository.getInstance(MallDatabase.getInstance().mobileAboutCmsDao())
        // The repository scope's Job keeps one child per running store task; no children left
        // means the CMS list has been written.
        LocalShop.idleUntil { cmsStore.coroutineContext[Job]!!.children.none() }

        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        // Looks the fragment up on each call, since switching tabs replaces what the container
        // holds.
        fun shown() = shop.supportFragmentManager.findFragmentById(R.id.fragment_container)
        shop.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_support
        LocalShop.idleUntil { shown() is SupportFragment }
        val help = shown() as SupportFragment
        val cms = help.binding.cardAboutGaltetia
        // Rows appear as the stored CMS list is read; three is that list's size here.
        LocalShop.idleUntil { cms.childCount == 3 }
        assertEquals(listOf("Terms and conditions", "Return policy", "Privacy"),
            (0 until cms.childCount).map { cms.getChildAt(it).findViewById<TextView>(R.id.config_row_title).text.toString() })

        // a CMS row opens its static page
        LocalShop.tap(cms, "Return policy")
        val opened = shadowOf(shop).nextStartedActivity
        assertEquals(MainFragmentActivity::class.java.name, opened.component!!.className)
        // Read as a serializable, so the comparison is against the enum value itself and not its
        // name.
        assertEquals(FragmentType.WEB_STATIC_PAGE, opened.getSerializableExtra("com.mobile.view.FragmentType"))
        assertEquals("returns", opened.getStringExtra("arg_id"))
        // MainFragmentActivity does not show the page itself; built from the captured intent, it
        // starts WebPageActivity with a static page type and the same id.
        val host = Robolectric.buildActivity(MainFragmentActivity::class.java, opened).setup().get()
        val page = shadowOf(host).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, page.component!!.className)
        assertEquals("staticpage" to "returns", page.getStringExtra("PAGE_TYPE") to page.getStringExtra("arg_id"))
        val policy = shadowOf(Robolectric.buildActivity(WebPageActivity::class.java, page).setup().get().binding.webView)
        // The WebView shadow records loadDataWithBaseURL; the value stays null until the page's
        // HTML is loaded.
        LocalShop.idleUntil { policy.lastLoadDataWithBaseURL != null }
        assertTrue(policy.lastLoadDataWithBaseURL.data.contains("Items can be returned within 7 days of delivery."))

        with(help.binding) {
            LocalShop.idleUntil { supportLanguageContainer.configRowDescription.text == "English" }
            LocalShop.idleUntil { supportAppVersionContainer.configRowTitle.text == "App version 1.0" }
            assertEquals("Your app is up to date", supportAppVersionContainer.configRowDescription.text)

            // the push switch is stored for the next start
            val switch = supportPushNotificationContainer.switchView
            // Waits until the view model's stored state and the switch agree, so wasOn holds the
            // settled value and not the default.
            LocalShop.idleUntil { help.viewModel.supportNotificationEnableStateData.value?.let { it == switch.isChecked } == true }
            val wasOn = switch.isChecked
            switch.performClick()
            // getPushEnableState suspends, so each poll reads it with runBlocking until the stored
            // value flips.
            LocalShop.idleUntil { runBlocking { UrbanAirshipHandler.getPushEnableState() } != wasOn }

            // clearing the cache shows it empty
            val sizes = mutableListOf<Long>()
            help.viewModel.retrofitCacheSize.observeForever { sizes += it }
            // A size above zero shows that earlier requests filled the HTTP cache, so the drop to
            // 0 below comes from the click.
            LocalShop.idleUntil { sizes.isNotEmpty() && sizes.last() > 0 }
            supportCacheContainer.root.performClick()
            LocalShop.idleUntil { sizes.last() == 0L }
            // Once the cache is empty, the row stops accepting clicks.
            assertFalse(supportCacheContainer.root.isClickable)

            // the web chat of the country's configuration
            LocalShop.idleUntil { startChatButtonBottom.isShown && startChatButtonBottom.isEnabled }
            // the button drops taps within 2 s of the clock's start (Robolectric's clock starts near 0, a phone's at boot)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            startChatButtonBottom.performClick()
            assertEquals(LiveChatActivity::class.java.name, shadowOf(shop).nextStartedActivity.component!!.className)

            // Each row click has to start its activity at once, since nextStartedActivity is read
            // without waiting.
            supportCountryContainer.root.performClick()
            assertEquals(AvailableCountriesActivity::class.java.name, shadowOf(shop).nextStartedActivity.component!!.className)

            LocalShop.idleUntil { supportGaltetiaServicesContainer.root.visibility == View.VISIBLE }
            supportGaltetiaServicesContainer.root.performClick()
            // The services row swaps a fragment into the same container instead of starting an
            // activity.
            LocalShop.idleUntil { shown() is GaltetiaServicesFragment }
        }
    }

    companion object {
        private lateinit var server: ShopServer

        /**
         * Started once for the class; the HTTP cache and stored configuration above depend on this
         * server answering.
         */
        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
