/*
 * Backs the recent-search repository with the DAO, passing each call straight through, so ordering
 * and how the limit applies come from the DAO's queries.
 */
package app.search.data

import app.config.entity.RecentlySearchQueryDTO
import app.db.dao.RecentlySearchQueryDao

class RecentSearchRepositoryImpl(
    private val recentlySearchQueryDAO: RecentlySearchQueryDao
) : RecentSearchRepository {

    override suspend fun insertSearch(search: RecentlySearchQueryDTO) {
        recentlySearchQueryDAO.insertRecentSearchQuery(search)
    }

    override suspend fun getRecentSearches(limit: Int): List<RecentlySearchQueryDTO> {
        return recentlySearchQueryDAO.getRecentSearchQueries(limit)
    }

    override suspend fun clearHistory() {
        recentlySearchQueryDAO.deleteAllRecentSearchQueries()
    }
}
