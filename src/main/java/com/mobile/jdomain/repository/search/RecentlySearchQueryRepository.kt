/*
 * Serves search suggestions from two sources: a local store of recent queries and a remote
 * suggestions API. Saving turns a suggestion into a DTO for the local store. Reading history maps
 * stored rows back into suggestions marked as recent and wraps them in a one-value success flow. A
 * remote lookup runs only for a non-empty query; an empty query falls back to local history.
 */
package com.mobile.jdomain.repository.search

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.newFramework.objects.search.SearchSuggestions
import com.mobile.remote.datasource.remote.suggestions.GetSearchSuggestionsRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.search.data.RecentSearchRepository
import app.search.data.RecentSearchRepositoryImpl
import app.config.entity.RecentlySearchQueryDTO
import app.search2.SearchSuggestionRepository
import app.search.SearchSuggestionsApi

class RecentlySearchQueryRepository(
    searchQueryLocalDataSource: RecentSearchRepositoryImpl,
    getSearchSuggestionsDataSource: GetSearchSuggestionsRemoteDataSource
    ) : SearchSuggestionRepository {

    /**
     * Both sources are held under their interface types, so the class uses only those contracts.
     */
    private val searchQueryLocalDataSource: RecentSearchRepository = searchQueryLocalDataSource
    private val getSearchSuggestionsDataSource: SearchSuggestionsApi = getSearchSuggestionsDataSource

    override suspend fun saveSuggestion(suggestion: SearchSuggestion) {
        searchQueryLocalDataSource.insertSearch(
            RecentlySearchQueryDTO(
                id = 0,
                query = suggestion.query.orEmpty(),
                target = suggestion.target.orEmpty(),
                type = suggestion.type,
                result = suggestion.result.orEmpty(),
                price = suggestion.price,
                totalProducts = suggestion.totalProducts,
                imageUrl = suggestion.imageUrl
            )
        )

    }

    override suspend fun clearHistory() {
        searchQueryLocalDataSource.clearHistory()
    }

    override suspend fun fetchRecentSearches(limit: Int): Flow<Resource<SearchSuggestions>> {
        // Emits exactly one value, always a success, with an empty first argument; this path never
        // emits a loading or error state.
        return flowOf(
            Resource.success(
                SearchSuggestions(
                    "",
                    getLocalRecentlySearchQueries(limit) as ArrayList<SearchSuggestion>
                )
            )
        )
    }

    override suspend fun fetchSearchesFromRemote(limit: Int, query: String): Flow<Resource<SearchSuggestions>> {
        // A query of "" reads local history, while "ab" goes to the remote API through
        // performRequestData.
        return if (query.isEmpty()) {
            fetchRecentSearches(limit)
        }else {
            performRequestData { getSearchSuggestionsDataSource.getSearchSuggestions(query) }
        }
    }

    /**
     * A null row still yields a suggestion, with null fields and type 0. Every mapped item has
     * isRecentQuery set to true.
     */
    private suspend fun getLocalRecentlySearchQueries(limit: Int): List<SearchSuggestion> =
        searchQueryLocalDataSource.getRecentSearches(limit).map {
            SearchSuggestion(
                it?.query,
                it?.target,
                it?.type ?: 0,
                it?.result,
                it?.price,
                it?.totalProducts,
                it?.imageUrl
            ).apply { isRecentQuery = true }
        }

}
