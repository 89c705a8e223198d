/*
 * Inputs the tab feed screen sends its view model: refresh, follow, navigation to a target,
 * seller, share or login, impression tracking, page initialization and threshold updates.
 */
package com.mobile.shop.newsfeed.tab

import feed.model.FeedModel

sealed class TabFeedAction {
    object RefreshAction : TabFeedAction()
    data class VelraZoAction(val sellerId: Long) : TabFeedAction()
    data class NavigateToTarget(val target: String, val tracking: String, val position: Int) : TabFeedAction()
    data class NavigateToSeller(val feed: FeedModel, val position: Int) : TabFeedAction()
    data class NavigateToShare(val shareUrl: String, val shareText: String, val trackingLabel: String, val position: Int) :
        TabFeedAction()

    data class TrackImpressionPostFeed(val tracking: String, val position: Int) : TabFeedAction()
    /**
     * Without an argument, the page event is for the "explore" tab.
     */
    data class InitPageEvent(val tabId: String = "explore"): TabFeedAction()
    object EmptyAction: TabFeedAction()
    data class UpdateAboveThreshold(val aboveThreshold: Boolean): TabFeedAction()
    /**
     * Login requests use request code 777 unless the caller gives one.
     */
    data class NavigateToLogin(val requestCode: Int = 777): TabFeedAction()
}
