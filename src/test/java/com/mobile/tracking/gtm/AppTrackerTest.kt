/*
 * Checks two things the app tracker passes on. The country chosen at startup becomes the analytics
 * user property "country_code", and a tracked purchase turns a signed-in customer's first-purchase
 * flag in the data store from true to false. Each test starts its own local shop and stops it in a
 * finally block, so a failed wait still stops the server.
 */
package com.mobile.tracking.gtm

import android.app.Application
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.splash.SplashAction
import com.mobile.splash.SplashScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import splash.SplashViewModelFactory
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop

/** X05: the tracker that the Application sets up hands what the user does to analytics (here Firebase's stand-in, which records it). */
@RunWith(RobolectricTestRunner::class)
class AppTrackerTest {

    @Test
    fun chosenCountryIsTrackedAsTheUsersCountry() {
        val server = LocalShop.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            DeclaredProviders.install()
            // Startup config for "ng" goes through the splash view model exactly as the splash
            // screen sends it. The country property is set later, which is why the next lines wait
            // for it.
            SplashViewModelFactory().create(SplashScreenViewModel::class.java).dispatchAction(SplashAction.InitStartupConfig("ng"))
            val analytics = FirebaseAnalytics.getInstance(context)
            LocalShop.idleUntil { analytics.userProperties.containsKey("country_code") }
            // The lowercase "ng" given at startup is stored in upper case as "NG".
            assertEquals("NG", analytics.userProperties["country_code"])
        } finally {
            server.stop()
        }
    }

    /** A signed-in customer whose first purchase is still flagged as to come has that flag spent (stored as false) by the tracked purchase. */
    @Test
    fun trackedPurchaseSpendsTheFirstCustomerFlag() {
        val server = LocalShop.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            DeclaredProviders.install()
            AppSignIn.signIn()
            val store = AigDataStore.getInstance(context)
            val firstCustomer = booleanPreferencesKey("customer@shop.local")
            // Blocking on the write makes the flag true before the purchase is tracked, so a false
            // read afterwards can only come from the tracking.
            store.saveDataFromJava(firstCustomer, true).get()
            val cart = Gson().fromJson("""{"total": 4900, "products": [{"sku": "AC300AA01", "name": "Clicky Wireless Mouse M20"}]}""", CartEntity::class.java)
            AppTracker.getInstance().trackPurchaseInCheckoutThanks(cart, "300001", true, 4900.0, "0.0", "0.0", "cash_on_delivery")
            // The flag is cleared in the background, so this wait passes a larger limit (10_000)
            // than the other waits.
            LocalShop.idleUntil(10_000) { store.getDataFromJava(firstCustomer).get() == false }
        } finally {
            server.stop()
        }
    }
}
