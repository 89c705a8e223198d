package com.mobile.utils.version

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.mobile.splash.SplashAction
import com.mobile.newFramework.utils.cache.VersionInfoCache
import com.mobile.splash.SplashScreenViewModel
import com.mobile.webpages.WebPageActivity
import com.zando.android.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import splash.SplashViewModelFactory
import testsupport.DeclaredProviders
import testsupport.LocalShop
import java.time.Duration

/**
 * S08: the shop names a newer app version; the next start prompts for the update, which opens the store. Below the
 * shop's minimum version the update is forced.
 */
@RunWith(RobolectricTestRunner::class)
class CheckVersionTest {

    @Test
    fun newerAppVersionPromptsForTheUpdateAndARaisedMinimumForcesIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        DeclaredProviders.installInAppProcess()
        val (optional, optionalPrompt) = promptForVersions(minVersion = 1, currentVersion = 2)
        assertEquals(
            context.getString(R.string.ph_upgrade_optional, context.getString(R.string.app_name_placeholder)),
            optionalPrompt.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        )
        assertStoreOpensOnUpdate(optional.get(), optionalPrompt)

        // Once the shop's minimum passes the app's version, the prompt has no way past it: Update opens the
        // store and closes the screen.
        val (forced, forcedPrompt) = promptForVersions(minVersion = 2, currentVersion = 2)
        assertEquals(
            context.getString(R.string.ph_upgrade_forced, context.getString(R.string.app_name_placeholder)),
            forcedPrompt.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        )
        assertStoreOpensOnUpdate(forced.get(), forcedPrompt)
        LocalShop.idleUntil { forced.get().isFinishing }
    }

    /**
     * The shop names [minVersion] and [currentVersion] (the app is version 1); after the country's start the next
     * start of the app checks them, and a screen shows the prompt.
     */
    private fun promptForVersions(minVersion: Int, currentVersion: Int): Pair<ActivityController<WebPageActivity>, AlertDialog> {
        val server = LocalShop.startWith {
            it.add("api_version", JsonObject().apply { addProperty("min_version", minVersion); addProperty("current_version", currentVersion) })
        }
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            // The country's start: the configuration worker stores the versions the API accepts.
            SplashViewModelFactory().create(SplashScreenViewModel::class.java).dispatchAction(SplashAction.InitStartupConfig("ng"))
            LocalShop.idleUntil { runBlocking { VersionInfoCache.get(context) }?.getEntryByKey(context.packageName)?.minimumVersion == minVersion }
        } finally {
            server.stop()
        }

        // The next start of the app checks the stored versions (GaltetiaApplication.onCreate) ...
        val context = ApplicationProvider.getApplicationContext<Application>()
        CheckVersion.lastCheckTime = 0L
        assertTrue(runBlocking { CheckVersion.run(context) })
        // ... and a screen shows the prompt a second after it resumes.
        val screen = Robolectric.buildActivity(WebPageActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return screen to dialog
    }

    /** Update on the prompt opens the app's page in the store. */
    private fun assertStoreOpensOnUpdate(screen: Activity, dialog: AlertDialog) {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(context.getString(R.string.upgrade_proceed), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var store: Intent? = null
        LocalShop.idleUntil { (shadowOf(screen).nextStartedActivity ?: shadowOf(context).nextStartedActivity)?.also { store = it } != null }
        assertTrue(store!!.dataString!!.contains(context.packageName))
    }
}
