/*
 * Holds drawing back until the splash activity reports it is ready, recording each check as an
 * attribute on a Firebase Performance trace.
 */
package splash

import android.view.View
import android.view.ViewTreeObserver
import com.google.firebase.perf.metrics.Trace
import com.mobile.splash.SplashScreenActivity

class SplashPreDrawListener(
    private val splashActivity: SplashScreenActivity,
    private val trace: Trace,
    private val rootView: View
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {

        val isSplashReady = if (splashActivity.isReady) {
            trace.putAttribute("splash_ready", "true")
            // Removed once ready, so later frames draw without this check.
            rootView.viewTreeObserver.removeOnPreDrawListener(this)
            true
        } else {
            trace.putAttribute("splash_ready", "false")
            // Returning false cancels this draw pass; the next pre-draw checks isReady again.
            false
        }

        return isSplashReady
    }
}
