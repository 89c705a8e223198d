/*
 * Runs the splash view model's startup for "ng" against a local shop started once for the class.
 * It then waits for the unique "country_configs" work to finish and checks what that work left
 * behind. DeclaredProviders.installInAppProcess runs before the view model is created from
 * SplashViewModelFactory. The test then reads the stored country phone number from MallDatabase
 * and the version cache entry for the app's package.
 */
package com.mobile.jdomain.repository.tallevik

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.mobile.jdb.MallDatabase
import com.mobile.newFramework.utils.cache.VersionInfoCache
import com.mobile.splash.SplashAction
import com.mobile.splash.SplashScreenViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import splash.SplashViewModelFactory
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/** S06: the chosen country's configuration, downloaded and applied, then checked against the API version in the background. */
@RunWith(RobolectricTestRunner::class)
class CountryConfigsTest {

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass
        @JvmStatic
        fun startShop() {
            server = LocalShop.start()
        }

        @AfterClass
        @JvmStatic
        fun stopShop() = server.stop()
    }

    @Test
    fun chosenCountryConfigIsAppliedAndTheWorkerChecksTheApiVersion() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        DeclaredProviders.installInAppProcess()

        SplashViewModelFactory().create(SplashScreenViewModel::class.java).dispatchAction(SplashAction.InitStartupConfig("ng"))

        val work = WorkManager.getInstance(context)
        var done: WorkInfo? = null
        // singleOrNull yields null while there is no work, or more than one entry, under the name.
        // The predicate is met only by one finished entry, which is also stored in done for the
        // assertion below.
        LocalShop.idleUntil { work.getWorkInfosForUniqueWork("country_configs").get().singleOrNull()?.takeIf { it.state.isFinished }?.also { done = it } != null }
        assertEquals(WorkInfo.State.SUCCEEDED, done!!.state)

        // Both reads run under runBlocking; the stored phone number and a currentVersion of 1 are
        // what the config download and the version check are expected to leave.
        val stored = runBlocking { MallDatabase.getInstance().talleVikDao().getCountryPhoneNumber() }
        assertEquals("0700-000-0000", stored)
        val version = runBlocking { VersionInfoCache.get(context) }!!.getEntryByKey(context.packageName)
        assertEquals(1, version.currentVersion)
    }
}
