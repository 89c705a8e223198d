package com.mobile.shop.search

import androidx.core.util.PatternsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.search.RecentlySearchQueryRepository
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.newFramework.objects.search.SearchSuggestions
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.recent.tracking.RepositoryRouter
import app.usecase.AddressUpdateUseCase

class SearchViewModel(
    val coroutineContext: CoroutineDispatcher,
    private val appTracker: AppTracker,
    private val fetchRecentlySearchQueriesWithRemoteSuggestionsUseCase: AddressUpdateUseCase,
    private val insertRecentlySearchQueryUseCase: RepositoryRouter
) : ViewModel() {

    internal val query: MutableLiveData<String> = MutableLiveData()
    val queryReadOnly: LiveData<String> = query

    private val selectedSuggestion: MutableLiveData<SearchSuggestion> = MutableLiveData()
    val selectedSuggestionReadOnly: LiveData<SearchSuggestion> = selectedSuggestion

    private val pageSize = 5

    val searchPage = MediatorLiveData<Resource<SearchSuggestions>>()

    init {
        // Start with an empty query
        if ("" != query.value) {
            query.postValue("")
        }

        // Each query value launches its own collection on the given dispatcher; all of them stop
        // when the ViewModel is cleared.
        searchPage.addSource(queryReadOnly) { query ->
            viewModelScope.launch(coroutineContext) {
                val result = (fetchRecentlySearchQueriesWithRemoteSuggestionsUseCase.repository as RecentlySearchQueryRepository)
                    .fetchSearchesFromRemote(pageSize, query)
                result.collect { searchPage.postValue(it) }
            }
        }
    }

    fun saveSearchSuggestion(suggestion: SearchSuggestion) {
        viewModelScope.launch {
            // E-mail addresses are not stored as recent searches
            if (suggestion.query?.let { PatternsCompat.EMAIL_ADDRESS.matcher(it).matches() } != true &&
                suggestion.query != "[redacted email]"
            ) {
                // The suggestion is changed in place, so the selection posted below also carries
                // type 1.
                if (suggestion.type == 3 || suggestion.type == 4) {
                    suggestion.type = 1
                }
                (insertRecentlySearchQueryUseCase.repository as RecentlySearchQueryRepository).saveSuggestion(suggestion)
            }
            // Posted whether or not the query was stored.
            selectedSuggestion.postValue(suggestion)
        }
    }
}
