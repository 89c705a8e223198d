package app.search.data

import app.config.entity.RecentlySearchQueryDTO

/**
 * Limit caps how many stored queries getRecentSearches returns.
 */
interface RecentSearchRepository {
    suspend fun insertSearch(search: RecentlySearchQueryDTO)
    suspend fun getRecentSearches(limit: Int): List<RecentlySearchQueryDTO>
    suspend fun clearHistory()
}
