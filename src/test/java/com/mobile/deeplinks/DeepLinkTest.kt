package com.mobile.deeplinks

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.mobile.availablecountries.AvailableCountriesActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.products.ProductsActivity
import com.mobile.products.details.PdvFragment
import com.mobile.shop.ShopActivity
import com.mobile.shop.account.AccountFragment
import com.mobile.shop.home.HomeFragment
import com.mobile.splash.SplashScreenActivity
import com.mobile.view.MainFragmentActivity
import com.mobile.webpages.WebPageActivity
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
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * S05: a shop link opened on the phone (also what an opened push carries) goes to the activity
 * that the manifest names for it, through the country check to the shop, which routes it to the
 * product's screen; an app link of the shop's web site opens the product screen, which reads the
 * page from the link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class DeepLinkTest {

    @Test
    fun aProductLinkOpensTheProductScreenThroughTheShop() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Every test in this class calls this before it resolves or builds anything.
        DeclaredProviders.install()
        // Adding CATEGORY_BROWSABLE makes resolution match only intent filters that accept links
        // opened from a browser, as a tapped link would.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zando://ng/d/PH100AA01")).addCategory(Intent.CATEGORY_BROWSABLE)
        // With flags 0 the package manager returns the best matching activity; the !! fails if the
        // manifest declares none.
        val handler = application.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(SplashScreenActivity::class.java.name, handler.name)
        // Naming the resolved class makes the intent explicit, so the same intent can be handed to
        // buildActivity.
        link.setClassName(application, handler.name)

        // The splash screen does its country check during setup() and starts the next activity.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup()
        val toShop = LocalShop.nextStarted(splash.get())
        assertEquals(ShopActivity::class.java.name, toShop.component!!.className)

        // ShopActivity receives the intent that the splash screen started and routes the product
        // link on to ProductsActivity.
        val shop = Robolectric.buildActivity(ShopActivity::class.java, toShop).setup()
        val toProduct = LocalShop.nextStarted(shop.get())
        assertEquals(ProductsActivity::class.java.name, toProduct.component!!.className)

        val products = Robolectric.buildActivity(ProductsActivity::class.java, toProduct).setup().get()
        LocalShop.idleUntil { products.supportFragmentManager.findFragmentById(R.id.contentFrame) is PdvFragment }
        // The product's name only appears once the product page has loaded from the local shop.
        LocalShop.idleUntil { LocalShop.shows(products.window.decorView, "X1 Smartphone 6.5") }
    }

    @Test
    fun anAppLinkOfAProductPageOpensTheProductScreen() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        DeclaredProviders.install()
        chooseNigeria()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-ng.example/nova-x1-smartphone-6.5-PH100AA01.html"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = application.packageManager.resolveActivity(link, 0)!!.activityInfo
        // The app link resolves directly to ProductsActivity, with no splash screen or shop step
        // in between.
        assertEquals(ProductsActivity::class.java.name, handler.name)
        link.setClassName(application, handler.name)
        val products = Robolectric.buildActivity(ProductsActivity::class.java, link).setup().get()
        LocalShop.idleUntil { LocalShop.shows(products.window.decorView, "X1 Smartphone 6.5") }
    }

    @Test
    fun anAppLinkOfALandingPageOrTheFlashSalesOpensItsCatalog() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        DeclaredProviders.install()
        chooseNigeria()

        // an "m" before "mlp" in the path
        for ((path, title, product) in listOf(
            Triple("home-kitchen-savings-mlp", "Kitchen savings", "Kitchenly Blender 1.5L 600W"),
            Triple("flash-sales", "Flash sales", "Nova X1 Smartphone")
        )) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-ng.example/$path")).addCategory(Intent.CATEGORY_BROWSABLE)
            // The handler is taken from resolution without being asserted here, and the test
            // always builds ProductsActivity with it.
            link.setClassName(application, application.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
            val products = Robolectric.buildActivity(ProductsActivity::class.java, link).setup().get()
            // Both the action bar title and a product of that catalog must appear before the loop
            // moves to the next path.
            LocalShop.idleUntil { products.supportActionBar!!.title.toString() == title && LocalShop.shows(products.window.decorView, product) }
        }
    }

    @Test
    fun aPushOfTheFlashSalesAppLinkOpensTheirCatalogThroughTheShop() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        DeclaredProviders.install()
        chooseNigeria()
        // as the messaging service opens a push's link
        val push = Intent(application, SplashScreenActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://www.shop-ng.example/flash-sales"))
        // The push intent is already explicit and carries no BROWSABLE category, so it skips
        // package resolution but still goes splash, then shop, then products.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, push).setup()
        val shop = Robolectric.buildActivity(ShopActivity::class.java, LocalShop.nextStarted(splash.get())).setup()
        val products = Robolectric.buildActivity(ProductsActivity::class.java, LocalShop.nextStarted(shop.get())).setup().get()
        LocalShop.idleUntil { products.supportActionBar!!.title.toString() == "Flash sales" }
    }

    @Test
    fun aShopInShopLinkOpensItsPageUnderTheLinksTitle() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        DeclaredProviders.install()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zando://ng/sis/help")).addCategory(Intent.CATEGORY_BROWSABLE)
        link.setClassName(application, application.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup()
        val shop = Robolectric.buildActivity(ShopActivity::class.java, LocalShop.nextStarted(splash.get())).setup()
        // A shop-in-shop link takes one more hop than a product link: the shop starts
        // MainFragmentActivity, which in turn starts WebPageActivity.
        val host = Robolectric.buildActivity(MainFragmentActivity::class.java, LocalShop.nextStarted(shop.get())).setup()
        val page = Robolectric.buildActivity(WebPageActivity::class.java, LocalShop.nextStarted(host.get())).setup().get()
        // The page's title is the link's last path segment, "help".
        assertEquals("help", page.supportActionBar!!.title)
        // The page content is loaded into the web view as data with a base URL, not as a URL, so
        // the test reads it from lastLoadDataWithBaseURL.
        LocalShop.idleUntil { shadowOf(page.binding.webView).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(page.binding.webView).lastLoadDataWithBaseURL.data.contains("Call us or chat with us from the app."))
    }

    @Test
    fun anOrdersLinkWithoutAnOrderOpensTheShopsHome() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        DeclaredProviders.install()
        // The orders link names no order.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zando://ng/customer/order")).addCategory(Intent.CATEGORY_BROWSABLE)
        link.setClassName(application, application.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup()
        val shop = Robolectric.buildActivity(ShopActivity::class.java, LocalShop.nextStarted(splash.get())).setup().get()
        // The chain ends in ShopActivity, which shows its home fragment instead of starting
        // another screen.
        LocalShop.idleUntil { shop.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment }
    }

    @Test
    fun aHomeLinkOpenedOverTheAccountShowsTheHome() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        DeclaredProviders.install()
        chooseNigeria()
        // ShopActivity is opened on the account tab through the FragmentType extra.
        val shop = Robolectric.buildActivity(
            ShopActivity::class.java,
            Intent(application, ShopActivity::class.java).putExtra("com.mobile.view.FragmentType", FragmentType.MY_ACCOUNT)
        ).setup()
        LocalShop.idleUntil { shop.get().supportFragmentManager.findFragmentById(R.id.fragment_container) is AccountFragment }

        // newIntent delivers the home link to the running ShopActivity, which must replace the
        // account fragment with the home one.
        shop.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("zando://ng")))
        LocalShop.idleUntil { shop.get().supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment }
    }

    /**
     * tap returns whether it found the label, so the first wait keeps retrying until the "Nigeria"
     * row exists; the second waits for the countries screen to close once the choice is made.
     */
    private fun chooseNigeria() {
        val countries = Robolectric.buildActivity(AvailableCountriesActivity::class.java).setup()
        LocalShop.idleUntil { LocalShop.tap(countries.get().window.decorView, "Nigeria") }
        LocalShop.idleUntil { countries.get().isFinishing }
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
