package app.analytics4

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import performance.PerformanceTracer

import crash.AppPreferences

import tracking.TrackingHelper

class FirebaseTracker : TrackingHelper {
    var firebaseAnalytics: FirebaseAnalytics? = null
    companion object {
        /** The tracker the Application is given; set in its onCreate before any screen reads it. */
        lateinit var INSTANCE: FirebaseTracker
    }

    override fun initialize(context: Context) {
        // The trace times only the analytics instance lookup.
        val trace = PerformanceTracer.startTrace("gaTracker_initModules")
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        trace.stop()
    }

    override fun trackEvent(trackingParams: HashMap<String, String>) {
        val screenName = trackingParams.toString()
        // Logging the screen parameters is best effort; failures are ignored
        try {
            val instance = AppPreferences.getInstance()
            if (screenName != null) {
                // A null preferences instance throws here, and the catch below swallows it.
                instance!!.log("QA Screen: $screenName")
            } else {
                instance!!.log("QA Screen ")
            }
        } catch (ignored: Exception) {
        }
        // The event is sent only after initialize has set the analytics instance; before that it
        // is dropped.
        firebaseAnalytics?.let { firebase ->
            val bundle = Bundle()
            // Only entries with a key are copied; null values are still put into the bundle.
            trackingParams.mapNotNull {
                if (it.key == null) {
                    null
                } else {
                    it.key!! to it.value
                }
            }.toMap().forEach { bundle.putString(it.key, it.value) }
            firebase.logEvent("screen_view", bundle)
        }
    }

    /**
     * Forgets the signed-out customer: clears the customer_id user property that
     * AppTracker.setUserID sets.
     */
    fun cleanCustomer() {
        firebaseAnalytics?.setUserProperty("customer_id", null)
    }
}
