/*
 * Records try-on clicks as TryOn Click events on the shared AppTracker, forwarding the caller's
 * label as given.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IModiface

object TrackingModiface : IModiface {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun modifaceTryOnClick(eventLabel: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("TryOn", "Click", eventLabel)
    }
}
