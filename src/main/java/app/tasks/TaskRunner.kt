/*
 * Runs one of three unrelated actions chosen by tag, with first and second holding that action's
 * arguments. Tags 0 and 1 pick fixed cases, and every other tag takes the metered-usage path. The
 * arguments are cast without checks, so if the argument types do not match the tag, running it
 * throws ClassCastException.
 */
package app.tasks

import android.webkit.WebView
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.urbanairship.android.layout.view.WebViewView
import com.urbanairship.automation.n_2
import com.urbanairship.meteredusage.AirshipMeteredUsage
import metering.MeteredEvent
import java.lang.ref.WeakReference
import webview.WebViewState

class TaskRunner(
        val tag: Int,
        val first: Any,
        val second: Any
) : Runnable {
    override fun run() {
        when(tag) {
            0 -> {
                FragmentStrictMode.b(first as String, second as Violation)
            }
            1 -> {
                val weakReference = first as WeakReference<*>
                val holder = second as WebViewView.b_2

                // The WebView is held weakly so that a pending runnable does not keep it alive; if
                // it has been collected, no URL is loaded.
                val webView = weakReference.get() as WebView?

                if (webView != null) {
                    val state = holder as WebViewState
                    webView.loadUrl(state.config.url)
                }
            }
            else -> {
                val engine = first as n_2
                val event = second as MeteredEvent

                val meteredUsage: AirshipMeteredUsage = engine.m

                // Nothing is stored or scheduled unless the flag read through meteredUsage.i is
                // set.
                if (meteredUsage.i.get().a) {

                    var eventToProcess = event

                    // Unless flag 16 is enabled, only the id, type and product of the event are kept
                    if (!meteredUsage.e.e(16)) {
                        eventToProcess = MeteredEvent(
                            event.eventId,
                            null,
                            event.type,
                            event.product,
                            null,
                            null,
                            null
                        )
                    }

                    val eventRepository = meteredUsage.f
                    eventRepository.a(eventToProcess)

                    AirshipMeteredUsage.i(meteredUsage, 0L, 3)
                }
            }
        }
    }

}
