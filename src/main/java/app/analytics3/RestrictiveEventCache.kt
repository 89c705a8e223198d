/*
 * Keeps an in-memory table of restricted parameter keys per event name, filled from the
 * restrictive data setting that FetchedAppSettingsManager returns. loadRestrictiveParams parses
 * that JSON and rebuilds restrictiveEvents and processEventNames while holding the
 * restrictiveEvents lock. getRestrictiveParam reads a copy of the list taken under the same lock.
 * Until a load has run, every lookup returns null.
 */
package app.analytics3

import androidx.annotation.RestrictTo
import app.fensatix.CrashShieldHandler
import app.sdkcore.AppContextProvider
import app.sdkinternal.DeviceChecker
import com.facebook.internal.FetchedAppSettingsManager
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Instrumented
object RestrictiveEventCache {
    var enabled = false
    /**
     * Guarded by its own monitor: writers clear and refill it inside
     * synchronized(restrictiveEvents), and readers copy it under that lock.
     */
    val restrictiveEvents = ArrayList<RestrictiveEvent>()
    val processEventNames = CopyOnWriteArraySet<String>()

    fun getRestrictiveParam(eventName: String?, paramKey: String?): String? {
        // While CrashShieldHandler tracks this object, every lookup returns null without reading the
        // cached events.
        if (CrashShieldHandler.isTracked(this)) {
            return null
        }
        try {
            // Iterating a copy means a reload that clears the list mid-loop cannot throw
            // ConcurrentModificationException.
            for (restrictiveEvent in synchronized(restrictiveEvents) { ArrayList(restrictiveEvents) }) {
                // A null eventName never matches. Entries sharing a name are searched in list
                // order until one holds paramKey.
                if (restrictiveEvent == null || eventName != restrictiveEvent.eventName) {
                    continue
                } else {
                    for (key in restrictiveEvent.restrictiveParams.keys) {
                        if (paramKey == key) {
                            // For example, an entry for Purchase with params {email: x} gives x
                            // for (Purchase, email) and null for (Purchase, phone).
                            return restrictiveEvent.restrictiveParams.get(key)
                        }
                    }
                }
            }
            return null
        } catch (e: Exception) {
            return null
        } catch (th: Throwable) {
            CrashShieldHandler.report(this, th)
            return null
        }
    }

    fun loadRestrictiveParams() {
        if (CrashShieldHandler.isTracked(this)) {
            return
        }
        try {
            val applicationId = AppContextProvider.getApplicationId()
            val appSettings = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
            // With no settings, or a null or empty setting, it returns and the previous cache
            // stays as it was.
            if (appSettings == null) {
                return
            }
            val restrictiveEventNames = appSettings.restrictiveDataSetting
            if (restrictiveEventNames == null || restrictiveEventNames.isEmpty()) {
                return
            }
            // Malformed JSON throws here, before the clear, so the old entries survive. A value
            // that is not an object throws inside the loop, after the clear, so only the events
            // before it remain.
            val jsonObject = JSONObject(restrictiveEventNames)
            val iterator = jsonObject.keys()
            synchronized(restrictiveEvents) {
                restrictiveEvents.clear()
                processEventNames.clear()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val eventJson = jsonObject.getJSONObject(next)
                    if (eventJson != null) {
                        val restrictiveParamJson = eventJson.optJSONObject("restrictive_param")
                        // Events without a restrictive_param object are not stored in
                        // restrictiveEvents, but can still enter processEventNames.
                        val restrictiveEvent = RestrictiveEvent(next, HashMap<String, String>())
                        if (restrictiveParamJson != null) {
                            restrictiveEvent.restrictiveParams = DeviceChecker.convertJsonObjectToStringMap(restrictiveParamJson)
                            restrictiveEvents.add(restrictiveEvent)
                        }
                        if (eventJson.has("process_event_name")) {
                            processEventNames.add(restrictiveEvent.eventName)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            CrashShieldHandler.report(this, th)
        }
    }

    /**
     * Pairs an event name with its restricted parameter map. restrictiveParams holds the empty map
     * passed in until the parsed map replaces it.
     */
    class RestrictiveEvent(
        eventName: String,
        restrictiveParams: HashMap<String, String>,
    ) {

        var eventName: String
        var restrictiveParams: Map<String, String>

        init {
            this.eventName = eventName
            this.restrictiveParams = restrictiveParams
        }
    }
}
