/*
 * Turns account and order screen actions into generic events on the shared AppTracker instance,
 * each with a fixed category and action and a label built from the arguments.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IAccount

object TrackingAccount : IAccount {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun trackCancelButtonClick(label: String?) {
        // A null label is sent as an empty string, so the event is still recorded.
        val label = label ?: ""
        AppTracker.getInstance().trackGenericGaltetiaEvent("OrderItemAction", "cancelRequest", label)
    }

    override fun trackProductReview(sku: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Review", "Submit", sku)
    }

    override fun trackViewClosedOrders(ordersCount: Int) {
        // Both order views use the action Open, and only the label prefix tells them apart; for
        // example, 3 closed orders gives the label Closed Orders_3.
        val label = "Closed Orders_" + ordersCount
        AppTracker.getInstance().trackGenericGaltetiaEvent("Orders", "Open", label)
    }

    override fun trackViewOpenOrders(ordersCount: Int) {
        val label = "Open Orders_" + ordersCount
        AppTracker.getInstance().trackGenericGaltetiaEvent("Orders", "Open", label)
    }
}
