/*
 * Records online return requests and calls to return under the Online Return category on the
 * shared AppTracker. The product SKU is the label, and the action tells the two apart.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IReturns

object TrackingReturns : IReturns {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun askForReturn(productSku: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Online Return", "returnRequest", productSku)
    }

    override fun callToReturn(productSku: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Online Return", "callToReturn", productSku)
    }
}
