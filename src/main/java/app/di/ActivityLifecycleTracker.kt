/*
 * Lifecycle callbacks object that forwards pause and resume of every activity except
 * SplashScreenActivity to AdjustTracker, and records an IS_ON_BACKGROUND crash key. The key is set
 * to true on pause and false on resume. Because the next activity resumes after the previous one
 * pauses, the key reads false while any activity is in front. Exceptions are logged rather than
 * rethrown, so an error here cannot break the activity lifecycle.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.analytics.CrashReporter
import app.analytics.Logger2
import com.mobile.splash.SplashScreenActivity
import com.mobile.tracking.AdjustTracker

object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        try {
            // The splash screen skips the tracker but still updates the background key.
            if (activity !is SplashScreenActivity) {
                val tracker = AdjustTracker.get()
                tracker.onPause()
            }
            // This sits inside the try, so if the tracker call throws, the key keeps its previous
            // value.
            CrashReporter.setBooleanKey("IS_ON_BACKGROUND", true)
        } catch (e: Exception) {
            Logger2.logException("ERROR: On Pause Activity", e)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            if (activity !is SplashScreenActivity) {
                val tracker = AdjustTracker.get()
                tracker.onResume()
            }
            CrashReporter.setBooleanKey("IS_ON_BACKGROUND", false)
        } catch (e: Exception) {
            Logger2.logException("ERROR: On Resume Activity", e)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
