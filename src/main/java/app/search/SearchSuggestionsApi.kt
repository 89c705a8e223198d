package app.search

import com.mobile.newFramework.objects.search.SearchSuggestions
import com.mobile.newFramework.pojo.BaseResponse

/**
 * Provides the search suggestions.
 */
interface SearchSuggestionsApi {

    /**
     * Gets the search suggestions for a term.
     *
     * @param query: The term to be searched.
     *
     */
    suspend fun getSearchSuggestions(query: String): BaseResponse<SearchSuggestions>
}
