/*
 * Records a click on the city or region drop-down as a LeadTimes Click event on the shared
 * AppTracker, passing the caller's label unchanged.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IDeliveryPayment

object TrackingDeliveryPayment : IDeliveryPayment {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun clickOnCityOrRegionDropDown(eventLabel: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("LeadTimes", "Click", eventLabel)
    }
}
