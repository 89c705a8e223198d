/*
 * Starts Firebase and the growth tools, then tags crash reports with device and shop details.
 * initialize first sets up the growth tools synchronously. It then launches the Firebase startup
 * on an IO coroutine and sets crash keys at once, without waiting for that coroutine. A
 * performance trace covers this synchronous part and records which exception branch the coroutine
 * took.
 */
package com.mobile.app

import android.content.Context

import app.analytics.CrashReporter
import app.analytics.Logger2

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.tracking.FirebaseGrowTools

import startup.AppStartup

import java.util.Locale

import com.google.firebase.FirebaseApp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

import performance.PerformanceTracer

class FirebaseHandler : CoroutineScope {

    /**
     * Delegates to the private IO scope, so launch on instance runs on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = CoroutineScope(Dispatchers.IO)

    companion object {

        // Created eagerly when the companion is loaded; initialize launches its work on this
        // shared object.
        val instance = FirebaseHandler()

        fun initialize(context: Context) {
            val trace = PerformanceTracer.startTrace("firebaseHandler_create")
            try {
                FirebaseGrowTools.instance.initFirebaseGrowTools(context)
                // Not awaited, so the crash keys below may be set before Firebase is ready.
                instance.launch {
                    // AppStartup.onFirebaseReady runs only if every earlier step succeeds.
                    try {
                        FirebaseApp.initializeApp(context)
                        FirebaseAnalytics.getInstance(context)
                        FirebaseGrowTools.instance.activateFetchedData()
                        FirebaseGrowTools.instance.fetchData()
                        AppStartup.onFirebaseReady()
                    } catch (e: IllegalStateException) {
                        // Retries only app init and fetch; analytics, activation and
                        // onFirebaseReady are skipped on this path.
                        trace.putAttribute("catch", "IllegalStateException")
                        CrashReporter.recordException(e)
                        FirebaseApp.initializeApp(context)
                        FirebaseGrowTools.instance.fetchData()
                    } catch (e: NullPointerException) {
                        // Only logged; startup is not signalled on this path.
                        trace.putAttribute("catch", "NullPointerException")
                        Logger2.logException("WARNING: NPE ON INIT Firebase", e)
                    }
                }
                // device and environment details attached to crash reports
                ShopSelector.getInstance().currency?.let { environment ->
                    CrashReporter.setCustomKey("ENVIRONMENT", environment + " - " + Locale.getDefault().country)
                }
                // ENVIRONMENT is set only when the shop currency is non-null, for example "EUR -
                // DE"; these four keys are set regardless.
                CrashReporter.setCustomKey("SIM_OPERATOR", DeviceInfoHelper.getSimOperator(context))
                CrashReporter.setCustomKey("SIM_COUNTRY_ISO", DeviceInfoHelper.getSimCountryIso(context))
                CrashReporter.setCustomKey("NETWORK_COUNTRY_ISO", DeviceInfoHelper.getNetworkCountryIso(context))
                CrashReporter.setCustomKey("APPLICATION_ORIGIN", DeviceInfoHelper.getApplicationOrigin(context))
            } finally {
                // Runs even if a setup call throws, and ends the trace without waiting for the
                // launched coroutine.
                trace.stop()
            }
        }
    }
}
