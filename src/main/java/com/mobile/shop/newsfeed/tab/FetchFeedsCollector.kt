/*
 * Turns each news feed emission into view model updates: tracking models are stored and reported,
 * feed states become TabFeedViewState values in stateLiveData, and a refresh on a visible tab
 * shows a refresh button instead.
 */
package com.mobile.shop.newsfeed.tab

import com.mobile.tracking.mappers.mapTrackingModel
import feed.model.NewsFeedState
import kotlinx.coroutines.flow.FlowCollector

class FetchFeedsCollector(private val viewModel: TabFeedViewModel) :
    FlowCollector<NewsFeedState?> {
    override suspend fun emit(value: NewsFeedState?) {
        // A refresh response sets followPending only while the tab is visible, so a hidden tab
        // takes the new feed directly.
        if (value is NewsFeedState.ViewResponse && value.isRefresh) {
            if (viewModel.visible) {
                viewModel.followPending = true
            }
        }
        // This collector never clears followPending, so once it is set every later emission posts
        // ShowRefreshButton(true) again.
        if (viewModel.followPending) {
            viewModel.eventChannel.postValue(TabFeedEffect.ShowRefreshButton(true))
        }
        when (value) {
            is NewsFeedState.ViewResponse -> {
                value.trackingModels?.let { mTrackingModel ->
                    viewModel.run {
                        trackingModels = mTrackingModel
                        appTracker.newsFeedTrackPage(trackingModel = mTrackingModel)
                        tracker.trackEvent(mTrackingModel.mapTrackingModel())
                    }
                }
                // With followPending set, the new feed is held back and the displayed one stays,
                // though the tracking above still runs.
                if(!viewModel.followPending)
                    viewModel.stateLiveData.postValue(TabFeedViewState.SuccessState(newsFeedView = value.newsFeedModel))
            }
            is NewsFeedState.ErrorState -> {
                // Errors and idle never overwrite a shown feed; value may not yet reflect an
                // earlier postValue.
                if(viewModel.stateLiveData.value !is TabFeedViewState.SuccessState)
                viewModel.stateLiveData.postValue(
                    value.response.code?.let {
                        TabFeedViewState.ErrorState(
                            errorCode = it.toInt()
                        )
                    }
                )
            }
            is NewsFeedState.Idle -> {
                if(viewModel.stateLiveData.value !is TabFeedViewState.SuccessState)
                viewModel.stateLiveData.postValue(TabFeedViewState.IdleState)
            }
            is NewsFeedState.Loading -> viewModel.stateLiveData.postValue(TabFeedViewState.EmptyState)
            is NewsFeedState.Empty -> viewModel.stateLiveData.postValue(TabFeedViewState.LoadingState)
            else -> Throwable("INVALID STATE")
        }
    }

}
