package app.flows

import feed.model.NewsFeedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface OrderStatusSource {
    fun start()
    fun stop()
    suspend fun refresh()
    /**
     * Both observe methods are keyed by order number, and the timestamp may be null.
     */
    fun observeItems(orderNr: String, timestamp: Long?): Flow<NewsFeedState>
    fun observeEvents(orderNr: String, timestamp: Long?): SharedFlow<*>
}
