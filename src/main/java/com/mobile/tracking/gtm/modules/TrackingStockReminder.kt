/*
 * Reports a back-in-stock reminder submission through AppTracker's generic event, with category
 * Back in Stock, action Submit and the SKU as label.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IStockReminder

object TrackingStockReminder : IStockReminder {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun trackBackStockReminder(sku: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Back in Stock", "Submit", sku)
    }
}
