package com.mobile.utils.domain

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.mobile.remote.datasource.remote.ApiInfoRemoteDataSource
import com.mobile.splash.SplashScreenActivity
import com.mobile.webpages.WebPageActivity
import com.zando.android.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.LocalShop

/**
 * S07: the shop answers that its API moved (HTTP 333, x-domain) to several requests at once; the move is applied once,
 * without a crash, and an open screen asks to restart the app from the splash.
 */
@RunWith(RobolectricTestRunner::class)
class DomainChangeTest {

    @Test
    fun movedApiAsksToRestartTheAppFromTheSplash() {
        // a thread that dies of an uncaught exception would end the app on a phone
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val server = LocalShop.startWith { it.addProperty("moved_to", "shop-moved.example") }
        val answers = try {
            // several requests under way at once all get the move
            runBlocking { (1..8).map { async(Dispatchers.IO) { ApiInfoRemoteDataSource().getApiInfo() } }.awaitAll() }
        } finally {
            // Later requests of the app still reach this machine's old address; they now fail instead of moving again.
            server.stop()
        }
        assertFalse(answers.any { it.hadSuccess() })

        val screen = Robolectric.buildActivity(WebPageActivity::class.java).setup()
        var dialog: AlertDialog? = null
        LocalShop.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { dialog = it } != null }
        assertEquals(
            screen.get().getString(R.string.domain_change_dialog_body),
            dialog!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        )
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var next: Intent? = null
        LocalShop.idleUntil { shadowOf(screen.get()).nextStartedActivity?.also { next = it } != null }
        assertEquals(SplashScreenActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(screen.get().isFinishing)
        assertEquals(emptyList<Throwable>(), crashes.toList())
    }
}
