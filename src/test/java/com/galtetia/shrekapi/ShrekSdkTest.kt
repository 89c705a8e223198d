/*
 * Robolectric tests of the recommendations SDK against a ShopServer that is started once for the
 * class. Two tests use a ShrekSdk initialised for Nigeria on each test instance and read responses
 * through answer, which throws the Left exception or returns the Right value. The third test
 * drives the app's own launch and country choice, then queries the SDK held by
 * EnvironmentConfigProvider.
 */
package com.galtetia.shrekapi

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import arrow.core.Either
import com.galtetia.internal.local.ShrekDB
import com.galtetia.internal.local.entities.Page
import com.galtetia.internal.local.entities.ProductDTO
import com.galtetia.internal.remote.model.RecommendationResponse
import com.galtetia.internal.service.ServerCountry
import com.mobile.app.GaltetiaApplication
import com.mobile.availablecountries.AvailableCountriesActivity
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.splash.SplashScreenActivity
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
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/** X02: the recommendations SDK, pointed at the local server by its setting, answers SKU lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShrekSdkTest {

    /**
     * This is a property initializer, and JUnit makes a fresh instance for each test, so every
     * test gets its own initialised SDK.
     */
    private val sdk = ShrekSdk().apply {
        init("local-shrek-hash", ServerCountry.NG, ApplicationProvider.getApplicationContext<Application>())
    }

    /** The answer of a request, or the request's failure thrown. */
    private fun answer(request: suspend ShrekSdk.() -> Either<Exception, RecommendationResponse>) =
        runBlocking { sdk.request() }.fold({ throw it }, { it })

    /**
     * products!! makes a response without a product list fail with NullPointerException instead of
     * passing as an empty list.
     */
    private fun RecommendationResponse.skus() = products!!.map { it.sku }

    @Test
    fun productRecommendationsLeaveTheProductItselfOut() {
        val skus = answer { getRecommendedSkusBySku("PH100AA01") }.skus()
        assertTrue(skus.isNotEmpty())
        assertFalse("PH100AA01" in skus)
    }

    /** After the home list's cache expires, a refreshed list shorter than the cached one leaves none of the cached pages or SKUs behind. */
    @Test
    fun refreshedHomeListReplacesALongerCachedOne() {
        val db = ShrekDB.getInstance(ApplicationProvider.getApplicationContext<Application>())
        runBlocking {
            // Seeds two cached pages with one SKU each and invalidates the cache time. The page
            // requests below are then expected to refresh from the server rather than read these
            // rows.
            db.pageDAO().insertAll(Page(1), Page(2))
            db.productDAO().insertAll(ProductDTO("CACHED-1", 1), ProductDTO("CACHED-2", 2))
            db.cacheDAO().invalidateCacheTime()
        }
        val first = runBlocking { sdk.getHomeRecomendedPage(1) }.fold({ throw it }, { it })
        // The refreshed list has one page, against two cached. Page 2 coming back empty shows that
        // the cached second page and its SKU were dropped.
        assertEquals(1, first.totalPages)
        assertFalse("CACHED-1" in first.products)
        assertTrue(runBlocking { sdk.getHomeRecomendedPage(2) }.fold({ throw it }, { it }).products.isEmpty())
    }

    /**
     * The app's own start, from the launcher to the country chosen, starts the app's SDK for that
     * country: its by-user, anonymous, by-SKU and paged home calls answer from the stand-in.
     */
    @Test
    @Config(application = GaltetiaApplication::class)
    fun appStartStartsTheSdkForTheChosenCountry() {
        DeclaredProviders.installInAppProcess()
        val application = ApplicationProvider.getApplicationContext<Application>()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java,
            application.packageManager.getLaunchIntentForPackage(application.packageName)).setup()
        // The splash is expected to have started the country list. That intent launches a real
        // AvailableCountriesActivity, whose Nigeria row is tapped until the tap lands; the
        // activity is then expected to finish.
        val countriesIntent = LocalShop.nextStarted(splash.get())
        val countries = Robolectric.buildActivity(AvailableCountriesActivity::class.java, countriesIntent).setup()
        LocalShop.idleUntil { LocalShop.tap(countries.get().window.decorView, "Nigeria") }
        LocalShop.idleUntil { countries.get().isFinishing }
        // Robolectric delivers no activity result by itself, so the country list's result code and
        // intent are passed to the splash here. The pause, stop, restart and resume then bring the
        // splash back to the front, as after returning from that screen.
        shadowOf(splash.get()).receiveResult(countriesIntent, shadowOf(countries.get()).resultCode, shadowOf(countries.get()).resultIntent)
        splash.pause().stop().restart().resume()
        val app = EnvironmentConfigProvider.recommendationsSdk
        fun <T> answer(request: suspend ShrekSdk.() -> Either<Exception, T>) = runBlocking { app.request() }.fold({ throw it }, { it })
        // the SDK is started in the background once the country's configuration is stored
        LocalShop.idleUntil { runCatching { answer { getAnonymousRecommendedSkus() } }.isSuccess }
        // A request for user 1001 is answered with fallback false, while the anonymous call
        // returns exactly three SKUs flagged as fallback.
        assertFalse(answer { getRecommendedSkus("1001", requestCount = 3) }.fallback)
        val anonymous = answer { getAnonymousRecommendedSkus(requestCount = 3) }
        assertEquals(3 to true, anonymous.skus().size to anonymous.fallback)
        assertTrue(answer { getRecommendedSkusBySku("PH100AA01") }.skus().isNotEmpty())
        val home = answer { getHomeRecomendedPage(1) }
        assertEquals(1, home.currentPage)
        assertTrue(home.products.isNotEmpty())
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
