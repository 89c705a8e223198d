/*
 * Holds the purchase-type event names and decides whether on-device event processing can be used.
 * isEnabled returns false when CrashShieldHandler reports this object or RemoteServiceWrapper,
 * when event data usage is limited, or when data processing is restricted. Otherwise the answer is
 * whether a verified service intent exists, and that answer is cached in
 * RemoteServiceWrapper.isServiceAvailable.
 */
package app.events

import androidx.annotation.RestrictTo
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import app.fensatix.CrashShieldHandler
import kotlin.jvm.JvmStatic
import sdk.AppContextProvider
import util.DeviceChecker

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object OnDeviceEvents {

    @JvmField
    val PURCHASE_EVENT_NAMES: Set<String> = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    @JvmStatic
    val isEnabled: Boolean
        get() {
            if (CrashShieldHandler.isTracked(OnDeviceEvents::class.java)) {
                return false
            }
            return try {
                if (AppContextProvider.isEventDataUsageLimited(AppContextProvider.getApplicationContext())) {
                    return false
                }
                if (DeviceChecker.isDataProcessingRestricted()) {
                    return false
                }
                run {
                    if (CrashShieldHandler.isTracked(RemoteServiceWrapper::class.java)) {
                        return false
                    }
                    try {
                        // Null means not checked yet; once a value is set, later calls reuse the
                        // cached true or false instead of looking the service up again.
                        if (RemoteServiceWrapper.isServiceAvailable == null) {
                            RemoteServiceWrapper.isServiceAvailable =
                                RemoteServiceWrapper.getVerifiedServiceIntent(
                                    AppContextProvider.getApplicationContext()
                                ) != null
                        }
                        return RemoteServiceWrapper.isServiceAvailable == true
                    } catch (e: Throwable) {
                        // If getVerifiedServiceIntent throws, the assignment never runs and the
                        // cache stays null, so the next call tries the lookup again.
                        CrashShieldHandler.handleThrowable(RemoteServiceWrapper::class.java, e)
                        return false
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(OnDeviceEvents::class.java, e)
                false
            }
        }
}
