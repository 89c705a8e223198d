package locations

import kotlinx.coroutines.flow.Flow

interface CatalogFeed {
    /**
     * Suspends before returning the Flow, so it must be called from a coroutine.
     */
    suspend fun fetchFeed(query: String, filter: String, sort: Boolean) : Flow<Boolean>
}
