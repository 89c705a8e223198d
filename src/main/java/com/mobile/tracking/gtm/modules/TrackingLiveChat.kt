/*
 * Records a tap that starts live chat as a LiveChat event with the action open and no label on the
 * shared AppTracker.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.ILiveChat

object TrackingLiveChat : ILiveChat {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun startLiveChatClick() {
        AppTracker.getInstance().trackGenericGaltetiaEvent("LiveChat", "open")
    }
}
