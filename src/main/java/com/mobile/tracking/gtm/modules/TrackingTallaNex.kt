/*
 * Records subscribe and renew taps under the Prime category on the shared AppTracker, with no
 * label; only the action differs between the two calls.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.ITallaNex

object TrackingTallaNex : ITallaNex {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun onClickSubscribeTallaNex() {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Prime", "Subscribe")
    }

    override fun onClickRenewTallaNex() {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Prime", "Renew")
    }
}
