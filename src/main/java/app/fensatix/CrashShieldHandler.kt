package app.fensatix

import com.facebook.internal.instrument.InstrumentData
import d1.b_2
import java.util.Collections
import java.util.WeakHashMap
import k0.k0_2

object CrashShieldHandler {
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    var enabled: Boolean = false

    /**
     * Tracks [o] and, when reporting is allowed, reports the given [throwable].
     *
     * Objects are held weakly, so tracking does not keep them alive.
     */
    @JvmStatic
    fun report(o: Any, throwable: Throwable?) {
        // While disabled, nothing is tracked or reported, so isTracked stays false for objects
        // passed in during that time.
        if (!enabled) {
            return
        }

        trackedObjects.add(o)

        // Tracking has already happened, so an object stays tracked even when this check stops the
        // report.
        if (k0_2.b()) {
            b_2.a(throwable)
            InstrumentData(
                throwable,
                InstrumentData.Type.CrashShield
            ).c()
        }
    }

    /**
     * Get whether or not the given [o] is tracked.
     */
    @JvmStatic
    fun isTracked(o: Any): Boolean {
        return o in trackedObjects
    }
}
