package app.inapp.banner

import android.app.Activity

import com.urbanairship.UALog
import com.urbanairship.android.layout.ui.a_2

import util.Predicate

/**
 * Predicate applied to activities to check whether the in-app banner view can be shown in them.
 */
class BannerActivityPredicate(
    /**
     * View that looks up the container view group of an activity.
     */
    val view: a_2
) : Predicate {
    /**
     * Test for if the activity can be used to show the in-app message. A non-null view group indicates
     * the predicate should return true.
     *
     * @param object the activity to check.
     * @return true if a container view group was found, otherwise false.
     */
    override fun apply(`object`: Any): Boolean {
        // Callers must pass an Activity. The cast sits outside the try, so anything else throws.
        val activity = `object` as Activity
        // Any exception here is logged and counts as false, so the banner is not shown rather than
        // crashing.
        return try {
            if (a_2.b(activity) != null) {
                true
            } else {
                // unable to find custom layout view to attach the view to
                UALog.e("BannerAdapter - Unable to display in-app message. No view group found.")
                false
            }
        } catch (e: Exception) {
            UALog.e("Failed to find container view.", e)
            false
        }
    }
}
