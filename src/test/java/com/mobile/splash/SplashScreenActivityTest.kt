package com.mobile.splash

import androidx.test.core.app.ApplicationProvider
import com.mobile.app.GaltetiaApplication
import com.mobile.availablecountries.AvailableCountriesActivity
import com.mobile.shop.ShopActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * S01 and S02: the process starts with the Application the manifest names, and the launcher
 * activity sends a first start to country selection, and, once a country is chosen, to the shop.
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    private val server = LocalShop.start()

    @After
    fun stop() = server.stop()

    @Test
    fun firstStartOpensCountrySelectionThenTheShop() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertEquals(GaltetiaApplication::class.java, application.javaClass)
        DeclaredProviders.install()

        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup()
        val countriesIntent = LocalShop.nextStarted(splash.get())
        assertEquals(AvailableCountriesActivity::class.java.name, countriesIntent.component!!.className)

        // the user picks a country; its result goes back to the splash, which Android shows again
        settle()
        splash.pause().stop()
        val countries = Robolectric.buildActivity(AvailableCountriesActivity::class.java, countriesIntent).setup()
        LocalShop.idleUntil { LocalShop.tap(countries.get().window.decorView, "Nigeria") }
        LocalShop.idleUntil { countries.get().isFinishing }
        settle()
        val picked = shadowOf(countries.get())
        shadowOf(splash.get()).receiveResult(countriesIntent, picked.resultCode, picked.resultIntent)
        countries.pause().stop().destroy()
        splash.restart().resume()

        assertEquals(ShopActivity::class.java.name, LocalShop.nextStarted(splash.get()).component!!.className)
        // the chosen country opens the shop alone: no second country selection on the way
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    /** Runs the main looper for a while, so that the work the screen started in the background ends. */
    private fun settle() {
        val end = System.currentTimeMillis() + 3_000
        LocalShop.idleUntil { System.currentTimeMillis() > end }
    }
}
