/*
 * Runs one of three jobs chosen by id, casting linkUrl and tag to the types that job needs. Id 0
 * sends one app event through RemoteServiceWrapper as a custom-events batch for the given id. Id 1
 * passes tag as a callback to handle on the entry's key. Any other id asks the sampler for a
 * reading at the given timer and stores it when one is returned.
 */
package app.events

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.firebase.perf.util.Timer
import app.fensatix.CrashShieldHandler
import eventbus.EventCallback
import eventbus.EventKey
import app.perf.sampler.MemorySampler

class ScheduledTask(
    val id: Int,
    val linkUrl: Any,
    val tag: Any
) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                val subscriberId = linkUrl as String
                val event = tag as AppEvent
                if (CrashShieldHandler.isTracked(OnDeviceEvents::class.java)) {
                    return
                }
                // Failures while sending are passed to CrashShieldHandler instead of propagating out of
                // run.
                try {
                    // sendEvents takes a list, so the single event is wrapped in a one-element
                    // list.
                    val appEvents = listOf(event)
                    if (!CrashShieldHandler.isTracked(RemoteServiceWrapper::class.java)) {
                        try {
                            RemoteServiceWrapper.sendEvents(
                                RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS,
                                subscriberId,
                                appEvents
                            )
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(RemoteServiceWrapper::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(OnDeviceEvents::class.java, e)
                }
            }
            1 -> {
                // Only the entry's key is used; its value is ignored.
                val listener = linkUrl as Map.Entry<*, *>
                (listener.key as EventKey).handle(tag as EventCallback)
            }
            else -> {
                val layoutListener = linkUrl as MemorySampler
                val timer = tag as Timer
                val reading = layoutListener.collectReading(timer)
                // collectReading may return null, and a null reading is dropped so that readings
                // holds only real values.
                if (reading != null) {
                    layoutListener.readings.add(reading)
                }
            }
        }
    }
}
