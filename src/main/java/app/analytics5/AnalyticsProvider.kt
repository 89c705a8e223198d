/*
 * Provides analytics component lookup and creation by delegating to the measurement and connector
 * libraries, and holds a companion routine that switches performance collection on. The two
 * overrides keep no state, so both shared instances behave the same. The routine runs only when
 * the API level is not 24 and the device model is not in a fixed list. It also needs the SDK to be
 * initialized already, and it writes the stored flag and the tracer's live flag while holding the
 * tracer's lock.
 */
package app.analytics5

import android.os.Build
import b6.ConsentStorageHolder
import com.google.android.gms.internal.measurement.zzpd
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import k4.SdkInitializer
import hexcodec.ComponentList
import hexcodec.ValueSource
import app.callbacks3.ComponentContainer
import app.callbacks3.ComponentFactory
import z5.PerformanceTracer

class AnalyticsProvider : ValueSource, ComponentFactory {

    companion object {

        /**
         * The class has no fields, so this instance and fallbackInstance can each be handed out
         * wherever a ValueSource or ComponentFactory is expected, with the same results.
         */
        @JvmField
        val instance: AnalyticsProvider = AnalyticsProvider()

        @JvmField
        val fallbackInstance: AnalyticsProvider = AnalyticsProvider()

        @JvmStatic
        fun disableOnUnsupportedDevices() {
            // The routine is skipped entirely on API level 24, or when Build.MODEL exactly matches
            // a listed model; equals is case-sensitive, so a model reported with different casing
            // still goes ahead.
            if (Build.VERSION.SDK_INT != 24 && Build.MODEL.run {
                    !(
                            equals("Infinix X559C") ||
                                    equals("Infinix X603") ||
                                    equals("Infinix X559") ||
                                    equals("TECNO WX3") ||
                                    equals("TECNO CA6") ||
                                    equals("TECNO K7") ||
                                    equals("TECNO K9") )
                }) {
                val tracer = PerformanceTracer.getInstance()
                val enabled: Boolean? = true
                // Other code that locks the tracer cannot run while the stored flag and
                // collectionEnabled are being changed here.
                synchronized(tracer) {
                    // Collection can only be changed once the SDK has been initialized
                    try {
                        // Only the throw matters here: an IllegalStateException makes the method
                        // return without touching either flag.
                        SdkInitializer.getInstance()
                    } catch (e: IllegalStateException) {
                        return
                    }
                    // A deactivated config blocks every change; only the logger check runs.
                    if (tracer.config.isDeactivated()) {
                        val logger = PerformanceTracer.logger
                        if (logger.enabled) {
                            logger.output
                        }
                    } else {
                        val config = tracer.config
                        if (!config.isDeactivated()) {
                            // The consent storage singleton is created lazily under its class
                            // lock, so concurrent callers end up sharing one instance.
                            synchronized(ConsentStorageHolder::class.java) {
                                if (ConsentStorageHolder.instance == null) {
                                    ConsentStorageHolder.instance = ConsentStorageHolder()
                                }
                            }
                            if (enabled != null) {
                                // Persists isEnabled as true, and the live flag below takes the
                                // same value; a null request would instead clear the key and
                                // reload the flag from storage.
                                config.storage.setValue("isEnabled", true == enabled)
                            } else {
                                config.storage.preferences.edit().remove("isEnabled").apply()
                            }
                        }
                        if (enabled != null) {
                            tracer.collectionEnabled = enabled
                        } else {
                            tracer.collectionEnabled = tracer.config.getStoredEnabled()
                        }
                        if (true == tracer.collectionEnabled) {
                            val logger = PerformanceTracer.logger
                            if (logger.enabled) {
                                logger.output
                            }
                        } else if (false == tracer.collectionEnabled) {
                            val logger = PerformanceTracer.logger
                            if (logger.enabled) {
                                logger.output
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getAnalyticsComponents(): Any? {
        val components = ComponentList.componentList
        return zzpd.zzc()
    }

    override fun createComponent(container: ComponentContainer): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

}
