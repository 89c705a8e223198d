package androidx.room

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.mobile.components.customfontviews.CheckBox
import com.mobile.utils.dialogfragments.DialogSortListFragment
import app.form.CheckBoxField
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import o0.h_2

// a selects the task to run; b and c are its arguments
class k_2(
        @JvmField val a: Int,
        @JvmField val b: Any?,
        @JvmField val c: Any?
) : Runnable {
    override fun run() {
        when (a) {
            0 -> QueryInterceptorDatabase.R(b as QueryInterceptorDatabase, c as String)
            1 -> {
                // Work runs only when g1.a_2.b returns false. Any Throwable is passed to g1.a_2.a
                // rather than escaping the Runnable.
                if (!g1.a_2.b(l0.g_2::class.java)) {
                    try {
                        val accessTokenAppId = b as AccessTokenAppIdPair
                        val appEvent = c as AppEvent
                        val collection = l0.g_2.c
                        // Adding to c happens under c's own lock.
                        synchronized(collection) {
                            collection.c(accessTokenAppId)?.a(appEvent)
                        }
                        // Under EXPLICIT_ONLY this path never triggers an immediate flush.
                        if (l0.j_2.a_2.c() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && l0.g_2.c.b() > l0.g_2.b) {
                            l0.g_2.d(FlushReason.EVENT_THRESHOLD)
                        } else if (l0.g_2.e == null) {
                            l0.g_2.e = l0.g_2.d.schedule(l0.g_2.f, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        g1.a_2.a(l0.g_2::class.java, e)
                    }
                }
            }
            2 -> {
                if (!g1.a_2.b(h_2::class.java)) {
                    try {
                        val indexer = b as h_2
                        val indexingTask = c as TimerTask
                        try {
                            // Cancelling the previous timer first keeps at most one timer running
                            // the indexing task.
                            indexer.c?.cancel()
                            indexer.d = null
                            val timer = Timer()
                            // The task runs at once, then every 1000 ms.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            indexer.c = timer
                        } catch (e: Exception) {
                            // timer failures are ignored
                        }
                    } catch (e: Throwable) {
                        g1.a_2.a(h_2::class.java, e)
                    }
                }
            }
            3 -> {
                val field = b as CheckBoxField
                (c as CheckBox).isChecked = java.lang.Boolean.parseBoolean(field.entry.value) || field.entry.isChecked
            }
            // only checks that the fragment is present
            else -> b as DialogSortListFragment
        }
    }
}
