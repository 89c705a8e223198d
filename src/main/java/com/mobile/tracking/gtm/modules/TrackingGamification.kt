/*
 * Sends gamification button clicks to the shared AppTracker under the Gamification category, with
 * the action naming the button.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IGamification

object TrackingGamification : IGamification {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun gamificationFABClick(hasPoints: Boolean) {
        // The FAB label encodes whether the user has points as 1 or 0, so true gives the label 1.
        val label =
            if (hasPoints) {
                "1"
            } else {
                "0"
            }
        AppTracker.getInstance().trackGenericGaltetiaEvent("Gamification", "FAB", label)
    }

    override fun gamificationDealsClick() {
        // Deals and Shop clicks use the two-argument call and carry no label.
        AppTracker.getInstance().trackGenericGaltetiaEvent("Gamification", "Deals")
    }

    override fun gamificationShopClick() {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Gamification", "Shop")
    }
}
