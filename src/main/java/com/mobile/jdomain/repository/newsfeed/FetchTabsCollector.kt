/*
 * Turns each Resource update from a tab-list request into NewsFeedState values, tracking the tab
 * set's md5 in the repository's currentTabId. A changed md5 clears every cached per-tab feed state
 * and updates the stored tabs. An unchanged md5 re-emits the tabs passed in as tabDtos. An empty
 * stored md5 inserts the fetched tabs as new.
 */
package com.mobile.jdomain.repository.newsfeed

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.newsfeed.NewsFeedRemoteResponse
import feed.model.NewsFeedModel
import feed.model.NewsFeedState
import feed.model.TabModel
import kotlinx.coroutines.flow.FlowCollector
import tabs.TabDTO

class FetchTabsCollector(
    private val collector: FlowCollector<NewsFeedState>,
    private val repository: NewsFeedRepository,
    private val tabId: String,
    private val tabDtos: List<TabDTO>
) :
    FlowCollector<Resource<NewsFeedRemoteResponse>> {
    override suspend fun emit(value: Resource<NewsFeedRemoteResponse>) {
        // Unlike the feed collector, loading emits Empty whatever is already stored.
        if (value.isLoading) collector.emit(NewsFeedState.Empty)
        if (value.isSuccess && value.data != null) {
            repository.updateTimeStamp(value.serverTime ?: 0, tabId)
            val remote = NewsFeedModel.Mapper.fromRemote(value.data!!, tabId)
            repository.insertNewsFeedItems(remote)

            when {
                // Idle needs both a non-null empty fetched tab list and no known tabs.
                remote.tabs?.isEmpty() == true && tabDtos.isEmpty()               ->
                    collector.emit(NewsFeedState.Idle)
                repository.currentTabId.isNotEmpty()                              -> {
                    if (value.data!!.tabs?.md5 != repository.currentTabId) {
                        repository.currentTabId = value.data!!.tabs?.md5 ?: ""
                        // Cached feed states belong to the old tab set, so they are dropped before
                        // the new tabs are announced.
                        repository.feedFlowCache.clear()
                        repository.updateNewsFeedTabs(value.data!!.tabs)
                        collector.emit(
                            NewsFeedState.TabsResponse(
                                remote.tabs?.toMutableList(),
                                value.data!!.tabs?.messageTabsUpdated
                            )
                        )
                    } else {
                        // With the same md5, the fetched tabs are ignored, and the caller's
                        // tabDtos are mapped to TabModel and sent without messageTabsUpdated.
                        val previousTab = mutableListOf<TabModel>()

                        tabDtos.mapTo(previousTab) { tab ->
                            TabModel(
                                id = tab.tabId,
                                name = tab.name ,
                                isDefault = tab.isDefault
                            )
                        }

                        collector.emit(
                            NewsFeedState.TabsResponse(
                                previousTab
                            )
                        )

                    }
                }
                else                                                              -> {
                    // A missing md5 stores an empty string, so the next response takes this insert
                    // branch again.
                    repository.currentTabId = value.data!!.tabs?.md5 ?: ""
                    repository.insertNewsFeedTabs(value.data!!.tabs)
                    collector.emit(NewsFeedState.TabsResponse(remote.tabs?.toMutableList()))
                }
            }
        }
        // Unlike the feed collector, errors are neither cached nor special-cased for code 231.
        if (value.isError)
            NewsFeedState
                .ErrorState(value)
                .let { collector.emit(it) }
    }
}
