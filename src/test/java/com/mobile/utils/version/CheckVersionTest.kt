package com.mobile.utils.version

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.mobile.splash.SplashAction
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
import org.robolectric.shadows.ShadowDialog
import splash.SplashViewModelFactory
import testsupport.DeclaredProviders
import testsupport.LocalShop
import java.time.Duration

/** S08: the shop names a newer app version; the next start prompts for the update, which opens the store. */
@RunWith(RobolectricTestRunner::class)
class CheckVersionTest {

    @Test
    fun newerAppVersionOnTheShopPromptsForAnOptionalUpdate() {
        val server = LocalShop.startWith {
            it.add("api_version", JsonObject().apply { addProperty("min_version", 1); addProperty("current_version", 2) })
        }
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            DeclaredProviders.installInAppProcess()
            // The country's start: the configuration worker stores the versions the API accepts.
            SplashViewModelFactory().create(SplashScreenViewModel::class.java).dispatchAction(SplashAction.InitStartupConfig("ng"))
            val work = WorkManager.getInstance(context)
            LocalShop.idleUntil { work.getWorkInfosForUniqueWork("country_configs").get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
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
        assertEquals(
            context.getString(R.string.ph_upgrade_optional, context.getString(R.string.app_name_placeholder)),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        )
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var store: Intent? = null
        LocalShop.idleUntil { (shadowOf(screen.get()).nextStartedActivity ?: shadowOf(context).nextStartedActivity)?.also { store = it } != null }
        assertTrue(store!!.dataString!!.contains(context.packageName))
    }
}
