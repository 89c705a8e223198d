/*
 * Reports newsfeed clicks, post impressions, share taps and page views to the shared AppTracker.
 * Click, view and share events build their label from a string and a position, while page views
 * hand a list of tracking models to the tracker's screen tracking.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.INewsFeed

object TrackingNewsFeed : INewsFeed {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun trackClickFeed(tracking: String, sellerPosition: Int) {
        // Positions arrive zero-based and are sent one-based, so tracking abc at position 0 gives
        // the label abc_1.
        val label = tracking + "_" + (sellerPosition + 1)
        AppTracker.getInstance().trackGenericGaltetiaEvent("Newsfeed", "Click", label)
    }

    override fun trackImpressionPostFeed(tracking: String, sellerPosition: Int) {
        val label = tracking + "_" + (sellerPosition + 1)
        AppTracker.getInstance().trackGenericGaltetiaEvent("Newsfeed", "View", label)
    }

    override fun newsFeedTrackClickShare(shareLabel: String, position: Int) {
        val label = shareLabel + "_" + (position + 1)
        AppTracker.getInstance().trackGenericGaltetiaEvent("Social Share", "shareCard", label)
    }

    override fun newsFeedTrackPage(trackingModel: MutableList<TrackingModel>) {
        AppTracker.getInstance().trackCurrentScreen(trackingModel)
    }
}
