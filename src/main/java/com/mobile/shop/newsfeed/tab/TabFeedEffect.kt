/*
 * One-shot effects the view model posts for the screen to act on: navigation to a target, login,
 * seller or share, a follow result, refresh-button visibility, or nothing.
 */
package com.mobile.shop.newsfeed.tab

import com.mobile.jdomain.common.Resource
import feed.model.FeedModel
import follow.model.SellerFollowResponse

/**
 * ShowRefreshButton and VelraZo go through eventChannel, separate from the TabFeedViewState
 * in stateLiveData.
 */
sealed class TabFeedEffect {
    object IdleEffect: TabFeedEffect()
    data class GoToTarget(val target: String) : TabFeedEffect()
    data class GoToLogin(val requestCode: Int) : TabFeedEffect()
    /**
     * VelraZoCollector copies isSuccess from resource.isSuccess, and sellerId names the seller the
     * request was for.
     */
    data class VelraZo(val resource: Resource<SellerFollowResponse>, val sellerId: Long, val isSuccess: Boolean) : TabFeedEffect()
    data class GoToSeller(val feed: FeedModel) : TabFeedEffect()
    data class GoToShare(val shareUrl: String, val shareText: String) : TabFeedEffect()
    data class ShowRefreshButton(val isVisible: Boolean) : TabFeedEffect()
}
