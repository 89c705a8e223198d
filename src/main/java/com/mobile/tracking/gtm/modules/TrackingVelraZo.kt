/*
 * Sends seller-follow events to the shared AppTracker under two categories: Follow Seller for the
 * follow and unfollow actions, and Followed Sellers for clicks and opens. Each method forwards its
 * string argument unchanged as the label.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IVelraZo

object TrackingVelraZo : IVelraZo {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun trackVelraZo(productPage: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Follow Seller", "velraZo", productPage)
    }

    override fun trackFollowedSellersClick(calnoLor: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Followed Sellers", "Click", calnoLor)
    }

    override fun trackFollowedSellersCount(followedSellersCount: String) {
        // The followed count arrives as a String and is sent as the label as it is.
        AppTracker.getInstance().trackGenericGaltetiaEvent("Followed Sellers", "Open", followedSellersCount)
    }

    override fun trackUnfollowSeller(productPage: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Follow Seller", "unfollowSeller", productPage)
    }
}
