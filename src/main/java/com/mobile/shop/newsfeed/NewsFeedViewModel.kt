/*
 * Turns feed actions into tab states, one-off messages and error responses for the UI. Actions
 * from setTabListener reach handleAction through the _messages mediator, while retry calls
 * handleAction directly. A Refresh reads the configured default tab, runs the feed use case for it
 * and maps each result to tabsState, feedFlow or newsFeedItems, while a separate coroutine trims
 * the feed cache. All work runs in viewModelScope on the injected dispatcher, so results are
 * published with postValue.
 */
package com.mobile.shop.newsfeed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flows.OrderStatusSource
import app.livedata.SingleEventLiveData
import app.newsfeed.NewsFeedContract
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.usecases.configs.FetchConfigurationsUseCase
import com.mobile.jdomain.usecases.newsfeed.NewsFeedUseCase
import com.mobile.newFramework.objects.newsfeed.NewsFeedRemoteResponse
import domain.calnolor.usecase.RepositoryContainer
import domain.calnolor.usecase.RepositoryDispatcher
import feed.model.NewsFeedState as FeedState
import app.ui.state.DataState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class NewsFeedViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val handleNewsFeedCacheSizeUseCase: RepositoryDispatcher,
    private val newsFeedUseCase: NewsFeedUseCase,
    private val fetchConfigurationsUseCase: FetchConfigurationsUseCase,
    private val updateNewsFeedDefaultUseCase: RepositoryContainer,
) : ViewModel(), NewsFeedContract, DataState {

    private val _actions = SingleEventLiveData<NewsFeedAction>()
    private val _state = MediatorLiveData<NewsFeedState>()
    /**
     * Exposes the same mutable instance as _state, not a read-only view.
     */
    override val tabsState: MediatorLiveData<NewsFeedState> = _state

    private val _messages = SingleEventLiveData<NewsFeedMessage>()
    override val feedFlow: SingleEventLiveData<NewsFeedMessage> = _messages

    /**
     * Only error responses whose code is not 231 are posted here.
     */
    private val _newsFeedItems = MediatorLiveData<Resource<NewsFeedRemoteResponse>>()
    override val newsFeedItems: MediatorLiveData<Resource<NewsFeedRemoteResponse>>
        get() = _newsFeedItems

    init {
        _messages.addSource(_actions) {
            handleAction(it)
        }
    }

    override fun setTabListener(action: NewsFeedAction) {
        this._actions.value = action
    }

    /**
     * Skips _actions and starts the refresh straight away.
     */
    override fun retry() {
        handleAction(NewsFeedAction.Refresh)
    }


    override fun onCleared() {
        // Drops the repository's cached news feed when the ViewModel is cleared.
        newsFeedUseCase.repository.clearNewsFeed()
        super.onCleared()
    }


    fun handleAction(action: NewsFeedAction) {
        when (action) {
            is NewsFeedAction.Refresh -> {
                // Config loading and cache trimming run as two independent coroutines, so the
                // order in which they run is not fixed.
                viewModelScope.launch(dispatcher) {


                    // The nested collect suspends this block, so a later configuration emission is
                    // handled only after the feed flow for the previous one completes.
                    fetchConfigurationsUseCase.fetchConfigurations().collect {

                        // Falls back to the explore tab when no default is configured
                        var defaultTab = it?.newsFeedDefault ?: "explore"
                        newsFeedUseCase.invoke(defaultTab, true)
                            .collect {
                                // Each feed result replaces tabsState, and any variants not
                                // matched below are ignored.
                                when (it) {
                                    is FeedState.TabsResponse -> {
                                        // A null or empty update text posts no message.
                                        if (it.messageTabsUpdated?.isNotEmpty() == true) {
                                            _messages.postValue(
                                                NewsFeedMessage.UpdateMessage(
                                                    it.messageTabsUpdated
                                                )
                                            )
                                        }
                                        // postValue keeps only the latest pending value if several
                                        // arrive before the main thread delivers them.
                                        _state.postValue(it.newsFeedTabs?.let { feedTabs ->
                                            NewsFeedState.SuccessState(
                                                feedTabs
                                            )
                                        })

                                    }
                                    is FeedState.Empty -> {
                                        // An empty feed result is shown as loading, not as an
                                        // empty list.
                                        _state.postValue(NewsFeedState.LoadingState)

                                    }
                                    is FeedState.ErrorState -> {
                                        // Error code 231 gets its own state instead of the generic error
                                        if (it.response.code != 231) {
                                            _state.postValue(NewsFeedState.ErrorState)
                                            // Observers get the raw response here; the 231 branch
                                            // posts none.
                                            _newsFeedItems.postValue(it.response)
                                        } else {
                                            _state.postValue(NewsFeedState.ErrorCodeState)
                                        }


                                    }
                                    else -> {}
                                }
                            }
                    }
                }

                // The cast throws ClassCastException if the repository is not an
                // OrderStatusSource.
                viewModelScope.launch(dispatcher) {
                    (handleNewsFeedCacheSizeUseCase.repository as OrderStatusSource).handleNewsFeedCacheSize()
                }
            }
            is NewsFeedAction.UpdateDefaultTab -> {
                // Only stores the new default tab name; this action starts no refresh.
                viewModelScope.launch(dispatcher) {
                    (updateNewsFeedDefaultUseCase.repository as EnvironmentConfigsRepository).dataSource
                        .updateNewsFeedDefault(action.default)

                }
            }

        }
    }
}
