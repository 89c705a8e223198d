/*
 * Requests search suggestions for a query from AigApiInterface and returns the BaseResponse that
 * safeApiCall produces.
 */
package com.mobile.remote.datasource.remote.suggestions

import app.search.SearchSuggestionsApi
import com.mobile.newFramework.objects.search.SearchSuggestions
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class GetSearchSuggestionsRemoteDataSource(private val aigApiInterface: AigApiInterface) : SearchSuggestionsApi {

    override suspend fun getSearchSuggestions(query: String): BaseResponse<SearchSuggestions> =
        safeApiCall {
            // The query goes to the interface unchanged, with no trimming or empty check here.
            aigApiInterface.getSearchSuggestions(query)
        }
}
