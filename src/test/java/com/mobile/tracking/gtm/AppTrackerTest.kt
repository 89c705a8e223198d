package com.mobile.tracking.gtm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.splash.SplashAction
import com.mobile.splash.SplashScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import splash.SplashViewModelFactory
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
            SplashViewModelFactory().create(SplashScreenViewModel::class.java).dispatchAction(SplashAction.InitStartupConfig("ng"))
            val analytics = FirebaseAnalytics.getInstance(context)
            LocalShop.idleUntil { analytics.userProperties.containsKey("country_code") }
            assertEquals("NG", analytics.userProperties["country_code"])
        } finally {
            server.stop()
        }
    }
}
