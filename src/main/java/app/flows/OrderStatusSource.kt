package app.flows

import feed.model.NewsFeedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface OrderStatusSource {
    fun start()
    fun stop()
    /** Keeps at most 25 stored posts per tab. */
    suspend fun handleNewsFeedCacheSize()
    fun clearNewsFeed()
    fun clear() = clearNewsFeed()
    /** The news feed tabs (stored first, then from the server when stale). */
    fun fetchTabs(tabId: String, anchor: Long?): Flow<NewsFeedState>
    /** The posts of one tab, from the given anchor. */
    fun fetchFeeds(tabId: String, anchor: Long?): SharedFlow<NewsFeedState?>
}
