package app.search2

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.newFramework.objects.search.SearchSuggestions

import kotlinx.coroutines.flow.Flow

interface SearchSuggestionRepository {
    /**
     * Suggestions for the typed query; an empty query gives the recent searches.
     */
    suspend fun fetchSearchesFromRemote(limit: Int, query: String): Flow<Resource<SearchSuggestions>>
    suspend fun saveSuggestion(searchSuggestion: SearchSuggestion)
    suspend fun fetchRecentSearches(limit: Int): Flow<Resource<SearchSuggestions>>
    suspend fun clearHistory()
}
