/*
 * Screen states posted to stateLiveData; once SuccessState is held, FetchFeedsCollector stops
 * replacing it with error or idle.
 */
package com.mobile.shop.newsfeed.tab

import feed.model.NewsFeedModel

sealed class TabFeedViewState {
    data class ErrorState(val errorCode: Int) : TabFeedViewState()
    object LoadingState : TabFeedViewState()
    object IdleState : TabFeedViewState()
    object EmptyState :  TabFeedViewState()
    data class SuccessState(val newsFeedView: NewsFeedModel?) : TabFeedViewState()
}
