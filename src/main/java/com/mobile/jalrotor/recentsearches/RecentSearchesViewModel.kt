/*
 * Holds the recent-search screen state: each emission of clearTrigger reloads up to searchLimit
 * stored queries, which pass through the recommendations use case into searchSuggestions and then
 * start a stream of recommended products into recentSearches. Saving and clearing run their own
 * use cases on the injected dispatcher, and clearing posts to clearTrigger afterwards so the list
 * reloads. Coroutines started by this class run in one scope built from the dispatcher and are
 * cancelled in onCleared.
 */
package com.mobile.jalrotor.recentsearches

import tracking.TrackingHelper as AnalyticsTracker
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.newFramework.objects.search.SearchSuggestions
import com.mobile.jdomain.repository.search.RecentlySearchQueryRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import recentsearch.RepositoryHolder
import app.recent.tracking.RepositoryRouter
import app.analytics4.FirebaseTracker
import domain.calnolor.usecase.RepositoryDispatcher
import usecase.RepositoryHolder as CalnoLorRepositoryHolder

class RecentSearchesViewModel(private val insertRecentlySearchQueryUseCase: RepositoryRouter,
                              private val deleteRecentlySearchQueriesUseCase: RepositoryDispatcher,
                              private val fetchRecentlySearchQueriesUseCase: RepositoryHolder,
                              private val recommendationsUserUseCase: CalnoLorRepositoryHolder,
                              private val dispatcher: CoroutineDispatcher,
                              gaTracker: FirebaseTracker
                              ) : ViewModel(), CoroutineScope {

    val gaTracker: AnalyticsTracker = gaTracker

     /**
      * Backs coroutineContext, so every bare launch in this class runs in this scope and is
      * cancelled with it in onCleared.
      */
     val scope = CoroutineScope(dispatcher)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Upper bound on how many stored queries each reload asks the fetch use case for.
     */
    val searchLimit = 15

    /**
     * Posting null is enough here, because the mediator below reacts to the emission itself and
     * ignores the value.
     */
    val clearTrigger = MutableLiveData<Void?>()
    val searchSuggestions: MediatorLiveData<Resource<SearchSuggestions>>


    val recentSearches = MutableLiveData<List<ProductRegular>>()

    private var recommendationsJob: Job? = null

    init {

        // Reloads the stored recent searches whenever clearTrigger fires
        val recentSearchFromDb = MediatorLiveData<SearchSuggestions>().apply {
            addSource(clearTrigger) {
                launch {
                    postValue(fetchRecentlySearchQueriesUseCase(searchLimit))
                }
            }
        }

        searchSuggestions = MediatorLiveData<Resource<SearchSuggestions>>().also {
            it.addSource(recentSearchFromDb) { recentQueries ->
                recommendationsJob?.cancel()
                recommendationsJob = launch {
                    // Suggestions are posted first; collect then suspends, keeping this job alive
                    // until the next reload or onCleared cancels it.
                    it.postValue(recommendationsUserUseCase(recentQueries))
                    // Then the user's recommendations, which the screen shows when there is no search.
                    recommendationsUserUseCase.repository.observeRecommendationsStrategy().collect { result ->
                        if (!result.isLoading()) recentSearches.postValue(result.data?.products)
                    }
                }
            }
        }
    }


    /** Keeps a chosen suggestion at the top of the recent searches. */
    fun saveSearchSuggestion(suggestion: SearchSuggestion) {
        // Casts the router's repository to RecentlySearchQueryRepository; a repository of another
        // type throws ClassCastException inside this coroutine.
        launch(dispatcher) {
            (insertRecentlySearchQueryUseCase.repository as RecentlySearchQueryRepository).saveSuggestion(suggestion)
        }
    }

    fun clearSearchSuggestions() {
        launch(dispatcher) {
            deleteRecentlySearchQueriesUseCase()
            // Posted only after the delete returns, so the reload reads the emptied store.
            clearTrigger.postValue(null)
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }



}
