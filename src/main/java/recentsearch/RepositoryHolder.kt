package recentsearch

import com.mobile.jdomain.repository.search.RecentlySearchQueryRepository
import com.mobile.newFramework.objects.search.SearchSuggestions
import kotlinx.coroutines.flow.first

/**
 * Reads the stored recent search queries, newest first, for the recent searches screen.
 */
class RepositoryHolder(@JvmField val repository: RecentlySearchQueryRepository) {

    /** At most [limit] stored queries. */
    suspend operator fun invoke(limit: Int): SearchSuggestions? =
        repository.fetchRecentSearches(limit).first().data
}
