/*
 * Reports the view, close and star-rating events of the rating bottom sheet to the shared
 * AppTracker. Every event uses the category Rating Popup, one action constant per event, and the
 * label the caller gives.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IRateReview

object TrackingRateReview : IRateReview {

    private var firebase: FirebaseAnalytics? = null

    const val RATE_REVIEW_CATEGORY = "Rating Popup"

    const val RATE_REVIEW_ACTION_VIEW  = "View"

    const val RATE_REVIEW_ACTION_CLOSE = "Close"

    const val RATE_REVIEW_ACTION_RATE  = "Rate"

    /**
     * These label constants are public, so code outside the object can pass them as eventLabel.
     */
    const val RATE_REVIEW_LABEL_HOME    = "Home"

    const val RATE_REVIEW_LABEL_ACCOUNT = "Account"

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun bottomSheetClose(eventLabel: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent(RATE_REVIEW_CATEGORY, RATE_REVIEW_ACTION_CLOSE, eventLabel)
    }

    override fun bottomSheetRatingStar(eventLabel: String, rate: Int) {
        // The star rate goes as a fourth argument after the label, so a rate of 4 is sent as 4.
        AppTracker.getInstance().trackGenericGaltetiaEvent(RATE_REVIEW_CATEGORY, RATE_REVIEW_ACTION_RATE, eventLabel, rate.toString())
    }

    override fun bottomSheetImpression(eventLabel: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent(RATE_REVIEW_CATEGORY, RATE_REVIEW_ACTION_VIEW, eventLabel)
    }
}
