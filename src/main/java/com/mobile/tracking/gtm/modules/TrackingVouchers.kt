/*
 * Reports opening the vouchers screen through AppTracker's generic event. Status and count are
 * joined into one label, so status active with 3 vouchers gives the label active_3.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IVouchers

object TrackingVouchers : IVouchers {
    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun trackVouchersTotal(voucherStatus: String, totalVouchers: Int) {
        val label = "${voucherStatus}_$totalVouchers"
        AppTracker.getInstance()
            .trackGenericGaltetiaEvent("Vouchers", "Open", label)
    }
}
