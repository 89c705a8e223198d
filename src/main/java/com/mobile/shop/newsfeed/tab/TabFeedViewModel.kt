/*
 * Backs a news-feed tab: the tab sends TabFeedAction values through setTabListener, and the view
 * model answers with tracking calls, one-shot TabFeedEffect events on eventChannel and screen
 * states on stateLiveData. Feed loading and the VelraZo call run as coroutines in viewModelScope
 * on the injected dispatcher, so they are cancelled when the view model is cleared. visible,
 * followPending and trackingModels are plain fields shared between these action branches.
 */
package com.mobile.shop.newsfeed.tab

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.jdomain.usecases.newsfeed.NewsFeedUseCase
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.recent.tracking.VelraZoHolder
import app.newsfeed2.NewsfeedTabCallbacks
import app.analytics4.FirebaseTracker

class TabFeedViewModel(
        private val dispatcher: CoroutineDispatcher,
    internal val appTracker: AppTracker,
    internal val tracker: FirebaseTracker,
    internal val newsFeedUseCase: NewsFeedUseCase,
	internal val toggleVelraZoUseCase: VelraZoHolder
) : ViewModel(), NewsfeedTabCallbacks {

    /**
     * Set only by UpdateAboveThreshold, from the flag the tab reports.
     */
    internal var visible: Boolean = false
    /**
     * Cleared by EmptyAction.
     */
    internal var followPending : Boolean = false

	internal val stateLiveData = MediatorLiveData<TabFeedViewState>()
	override fun getTabLiveData() = stateLiveData

    /**
     * Read by VelraZoAction, which needs at least two entries to build its tracking label.
     */
    internal var trackingModels: List<TrackingModel> = emptyList()

	/**
	 * Carries navigation and UI effects meant to be consumed once, unlike stateLiveData, which
	 * keeps the latest screen state.
	 */
	internal val eventChannel = SingleEventLiveData<TabFeedEffect>()
	override fun getTabViewModel() = eventChannel

	override fun setTabListener(action: TabFeedAction) {
		when (action) {
            is TabFeedAction.InitPageEvent -> {
                val tabId = action.tabId
                // Each InitPageEvent starts a new fetch, and earlier fetches are not cancelled.
                viewModelScope.launch(dispatcher) { handleFetchFeeds(tabId) }
            }
			is TabFeedAction.NavigateToSeller -> {
				appTracker.trackClickFeed(action.feed.tracking, action.position)
				// postValue delivers on the main thread, so these branches may be called from any
				// thread. If several values are posted before delivery, observers see only the
				// last one.
				eventChannel.postValue(TabFeedEffect.GoToSeller(feed = action.feed))
			}
			is TabFeedAction.NavigateToShare -> {
				// Destructures the action by position, so its component order must stay url, text,
				// label, position.
				val (shareUrl, shareText, sellerTrackingLabel, pos) = action
				appTracker.newsFeedTrackClickShare(sellerTrackingLabel, pos)
				eventChannel.postValue(TabFeedEffect.GoToShare(shareUrl, shareText))
			}
			is TabFeedAction.NavigateToTarget -> {
				appTracker.trackClickFeed(action.tracking, action.position)
				val deeplink = action.target
				eventChannel.postValue(TabFeedEffect.GoToTarget(deeplink))
			}
			is TabFeedAction.NavigateToLogin -> {
				eventChannel.postValue(TabFeedEffect.GoToLogin(requestCode = action.requestCode))
			}
			is TabFeedAction.RefreshAction -> {
				// Only posts IdleEffect, and no refetch starts here.
				eventChannel.postValue(TabFeedEffect.IdleEffect)
			}
			is TabFeedAction.UpdateAboveThreshold -> {
				visible = action.aboveThreshold
			}
			is TabFeedAction.TrackImpressionPostFeed -> {
				appTracker.trackImpressionPostFeed(action.tracking, action.position)
			}
			is TabFeedAction.VelraZoAction -> {
				// Joins the first two tracking values with an underscore, so "home" and "3" give
				// "home_3". With fewer than two models an empty label is tracked.
				val trackingString = trackingModels.let { if (trackingModels.size >= 2) "${trackingModels[0].value}_${trackingModels[1].value}" else "" }
				appTracker.trackVelraZo(trackingString)
                val sellerId = action.sellerId
                // Tracking is sent at once, and the VelraZo call for the seller runs afterwards in
                // a coroutine.
                viewModelScope.launch(dispatcher) { handleVelraZo(sellerId) }
			}
			is TabFeedAction.EmptyAction -> {
                followPending = false
                // Keeps the last feed if the current state is SuccessState. From any other state
                // the new SuccessState has a null newsFeedView.
                val oldTabFeedViewState = stateLiveData.value as? TabFeedViewState.SuccessState
                stateLiveData.postValue(TabFeedViewState.SuccessState(newsFeedView = oldTabFeedViewState?.newsFeedView))
                eventChannel.postValue(TabFeedEffect.ShowRefreshButton(isVisible = false))
			}
		}
	}

	private suspend fun handleFetchFeeds(tabId: String) {
		// Each state of the tab's posts goes through FetchFeedsCollector.
		fetchFeeds(this, tabId)
	}

	private suspend fun handleVelraZo(sellerId: Long) {
		// Passes the view model itself together with the seller id.
		velraZo(this, sellerId)
	}

}
