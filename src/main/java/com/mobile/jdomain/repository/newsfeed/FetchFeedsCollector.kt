/*
 * Turns each Resource update from one tab's feed request into NewsFeedState values for a
 * downstream collector. Along the way it records the server time, stores new items and caches the
 * latest state for the tab in the repository's feedFlowCache. On success, newly fetched items are
 * placed ahead of the previous model's items.
 */
package com.mobile.jdomain.repository.newsfeed

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.newsfeed.NewsFeedRemoteResponse
import feed.model.FeedModel
import feed.model.NewsFeedModel
import feed.model.NewsFeedState
import kotlinx.coroutines.flow.FlowCollector

class FetchFeedsCollector(
    private val repository: NewsFeedRepository,
    private val collector: FlowCollector<NewsFeedState>,
    private val tabId: String,
    private val previous: NewsFeedModel
) :
    FlowCollector<Resource<NewsFeedRemoteResponse>> {
    override suspend fun emit(value: Resource<NewsFeedRemoteResponse>) {
        if (value.isLoading) {
            // Empty is emitted only while loading a tab that has no stored feeds, so refreshing a
            // filled tab keeps its current content on screen.
            if (repository.feeds.none { it.tabId == tabId })
                collector.emit(NewsFeedState.Empty)
        }
        if (value.isSuccess && value.data != null) {
            repository.updateTimeStamp(value.serverTime ?: 0, tabId)
            val remote = NewsFeedModel.Mapper.fromRemote(value.data!!, tabId)

            when {
                // An empty list for a tab with nothing stored yields Idle; a null list skips this
                // case because null == true is false.
                remote.feeds?.isEmpty() == true && repository.feeds.none { it.tabId == tabId } -> {
                    repository.feedFlowCache[tabId] = NewsFeedState.Idle
                    collector.emit(NewsFeedState.Idle)
                }
                // When the list is null or empty and the tab already has items, the previous model
                // is passed through the repository and cached, but nothing is sent to collector
                // here.
                remote.feeds.isNullOrEmpty()                                            ->
                    repository.emitResponse(tabId, previous)?.let {
                        repository.feedFlowCache[tabId] = it
                    }
                else                                                                    -> {
                    repository.insertNewsFeedItems(remote)
                    val oldItems = previous.feeds ?: listOf()
                    val newItems = remote.feeds ?: listOf()
                    val tempList = mutableListOf<FeedModel>()

                    // New items go first: remote [c] with previous [a, b] becomes [c, a, b], and
                    // duplicates are kept.
                    tempList.addAll(newItems)
                    tempList.addAll(oldItems)

                    remote.feeds = tempList.toList()
                    repository
                        .emitResponse(tabId, remote)
                        ?.let {
                            repository.feedFlowCache[tabId] = it
                            collector.emit(it)
                        }
                }
            }
        }
        if (value.isError) {
            // error code 231 is reported as loading instead of an error
            if (value.code == 231)
                collector.emit(NewsFeedState.Loading)
            else {
                // Only errors other than 231 replace the cached state for this tab.
                repository.feedFlowCache[tabId] = NewsFeedState.ErrorState(value)
                collector.emit(NewsFeedState.ErrorState(value))
            }
        }
    }
}
