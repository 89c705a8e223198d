/*
 * Runs one of two jobs chosen by title, casting the untyped constructor values to the types that
 * job needs. Title 0 sends an install event through RemoteServiceWrapper for an application id
 * only once, tracked by a timestamp in shared preferences stored under the id plus
 * "pingForOnDevice". Any other title passes state and tag to b on method. The casts run before any
 * try block, so wrong argument types throw ClassCastException out of run.
 */
package app.events

import android.content.Context
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import app.fensatix.CrashShieldHandler

class InstallPingTask(
    val method: Any,
    val state: Any,
    val title: Int,
    val tag: Any
) : Runnable {

    override fun run() {
        when (title) {
            0 -> {
                val activity = method as Context
                val sharedPreferencesName = state as String
                val applicationId = tag as String
                if (CrashShieldHandler.isTracked(OnDeviceEvents::class.java)) {
                    return
                }
                try {
                    val sharedPrefs =
                        activity.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
                    // A stored 0, which is also the default when the key is absent, means no ping
                    // has been recorded yet for this id in this preferences file.
                    if (sharedPrefs.getLong(applicationId + "pingForOnDevice", 0L) == 0L) {
                        if (!CrashShieldHandler.isTracked(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.sendEvents(
                                    RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL,
                                    applicationId,
                                    emptyList()
                                )
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(RemoteServiceWrapper::class.java, e)
                            }
                        }
                        // The timestamp is written even when sendEvents threw or was skipped,
                        // because those failures are caught above, so each id is tried at most
                        // once; apply() saves the change without waiting for the write.
                        sharedPrefs.edit()
                            .putLong(applicationId + "pingForOnDevice", System.currentTimeMillis()).apply()
                    }
                } catch (e: Throwable) {
                    // Any failure, including from shared preferences, is passed to CrashShieldHandler
                    // rather than thrown.
                    CrashShieldHandler.handleThrowable(OnDeviceEvents::class.java, e)
                }
            }
            else -> {
                (method as com.google.androidbrowserhelper.trusted.a_2)
                    .b(state as TrustedWebActivityIntentBuilder, tag as Runnable)
            }
        }
    }
}
