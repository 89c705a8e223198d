package com.mobile.jdomain.usecases.newsfeed

import app.flows.OrderStatusSource
import feed.model.NewsFeedState
import kotlinx.coroutines.flow.Flow
import newsfeed.NewsFeedStore

class NewsFeedUseCase(private val newsFeedRepository: OrderStatusSource, private val newsFeedTimestampRepository: NewsFeedStore) {

    /** The repository the news feed screens also clear and trim. */
    val repository: OrderStatusSource get() = newsFeedRepository

    suspend operator fun invoke(tabId: String, refresh: Boolean): Flow<NewsFeedState?> {
        // A missing timestamp gives 0L as lastFetch.
        val lastFetch = newsFeedTimestampRepository.getTimestamp(tabId) ?: 0L
        // refresh loads the tabs, otherwise the tab's posts, with the same lastFetch.
        return if (refresh) {
            newsFeedRepository.fetchTabs(tabId, lastFetch)
        } else {
            newsFeedRepository.fetchFeeds(tabId, lastFetch)
        }
    }
}
