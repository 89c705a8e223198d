/*
 * Turns TallaNexAction inputs into screen states and navigation events, exposed through the
 * TallaNexHost methods. setEventListener is the single entry point. InitPage either launches a
 * fetch or leaves the state at Loading. Each navigate action logs a click with appTracker before
 * posting GoToTarget. This class writes both streams only with postValue, so values land on the
 * main thread even when posted from the dispatcher's coroutine.
 */
package com.mobile.jalrotor.tallanex.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.oblanex.FetchTallaNexUseCase
import app.tallanex.TallaNexHost
import app.livedata.SingleEventLiveData
import com.mobile.authenticator.Authenticator
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class TallaNexViewModel(
    internal val dispatcher: CoroutineDispatcher,
    internal val authenticator: Authenticator,
    internal val appTracker: AppTracker,
    internal val fetchTallaNexUseCase: FetchTallaNexUseCase
) : ViewModel(), TallaNexHost {

    /**
     * Internal, so module code given this view model, such as fetchTallaNex, can post into it.
     */
    internal val mutableState = MediatorLiveData<TallaNexState>()
    val state: MediatorLiveData<TallaNexState>
        get() = mutableState

    private val mutableNavigationEvents = SingleEventLiveData<NavigationEvent>()
    val navigationEvents: SingleEventLiveData<NavigationEvent>
        get() = mutableNavigationEvents

    /**
     * Hands the host's UI-state hook the navigation stream; screen states come from
     * getResultLiveData.
     */
    override fun getUiState(): SingleEventLiveData<NavigationEvent> = navigationEvents

    override fun getResultLiveData(): MediatorLiveData<TallaNexState> = state

    override fun setEventListener(action: TallaNexAction) {
        when (action) {
            is TallaNexAction.InitPage -> {
                // Example: logged out with forceRequest true still fetches. Logged out without it
                // posts Loading, which stays until another InitPage passes this check.
                if (authenticator.isLoggedIn() || action.forceRequest) {
                    handleFetchTallaNex()
                } else {
                    mutableState.postValue(TallaNexState.Loading)
                }
            }
            is TallaNexAction.NavigateToSubscribe -> {
                // Tracking happens on every click, and the target is forwarded unchanged.
                appTracker.onClickSubscribeTallaNex()
                mutableNavigationEvents.postValue(NavigationEvent.GoToTarget(action.target))
            }
            is TallaNexAction.NavigateToRenew -> {
                appTracker.onClickRenewTallaNex()
                mutableNavigationEvents.postValue(NavigationEvent.GoToTarget(action.target))
            }
        }
    }

    /**
     * viewModelScope cancels the fetch when the view model is cleared; nothing stops a repeated
     * InitPage from starting a second concurrent fetch.
     */
    private fun handleFetchTallaNex() {
        // The collection runs on the injected dispatcher, so ResourceCollector sends states with
        // postValue, not setValue.
        viewModelScope.launch(dispatcher) {
            fetchTallaNex(this@TallaNexViewModel)
        }
    }
}
