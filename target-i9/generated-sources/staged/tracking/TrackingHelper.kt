package tracking

import android.content.Context

interface TrackingHelper {
    fun initialize(context: Context);
    /**
     * Requires a concrete HashMap, not any Map; callers must pass that type.
     */
    fun trackEvent(map: HashMap<String, String>);
}
