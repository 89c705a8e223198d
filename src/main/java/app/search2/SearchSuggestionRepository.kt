package app.search2

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.newFramework.objects.search.SearchSuggestions

import kotlinx.coroutines.flow.Flow

interface SearchSuggestionRepository {
    /**
     * The result is typed as Any, so callers must check its type; channelId may be null.
     */
    suspend fun fetchSuggestions(id: Int, channelId: String?): Any
    suspend fun saveSuggestion(searchSuggestion: SearchSuggestion)
    suspend fun getSuggestions(id: Int): Flow<Resource<SearchSuggestions>>
    suspend fun clearHistory()
}
