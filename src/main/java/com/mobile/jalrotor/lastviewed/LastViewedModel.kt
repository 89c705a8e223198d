/*
 * Backs the last-viewed products screen. UI actions arrive through setLastViewedListener. Each one
 * is either turned straight into a one-off event or launched as a coroutine in viewModelScope on
 * the injected dispatcher. Those coroutines call package-level functions to fetch, clear and add
 * to cart, while screen state is published through a MediatorLiveData. Both streams are written
 * with postValue because the work may run off the main thread.
 */
package com.mobile.jalrotor.lastviewed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase.FetchLastViewedUseCase
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.tracking.gtm.AppTracker
import app.livedata.SingleEventLiveData
import domain.calnolor.usecase.RepositoryHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.usecases.IncreaseQuantityCartUseCase
import app.lastviewed2.LastViewedViewModel
import com.mobile.jalrotor.lastviewed.clearAll as clearLastViewed
import com.mobile.jalrotor.lastviewed.fetchLastViewed as loadLastViewed
import com.mobile.jalrotor.lastviewed.fetchRecommended as loadRecommended
import com.mobile.jalrotor.lastviewed.handleIncreaseQuantityCart as addToCart

class LastViewedModel(
    private val dispatcher: CoroutineDispatcher,
    internal val fetchLastViewedUseCase: FetchLastViewedUseCase,
    internal val recommendationsUserUseCase: RepositoryHolder,
    internal val increaseQuantityCartUseCase: IncreaseQuantityCartUseCase,
    internal val appTracker: AppTracker
) : ViewModel(), LastViewedViewModel<LastViewedEvent> {

    /**
     * This is internal rather than private, so other code in the module can post state to it. The
     * public property returns the same instance.
     */
    internal val _lastViewedLiveData: MediatorLiveData<LastViewedState> = MediatorLiveData()
    override val lastViewedLiveData: MediatorLiveData<LastViewedState>
        get() = _lastViewedLiveData

    internal val events: SingleEventLiveData<LastViewedEvent> = SingleEventLiveData()
    override val lastViewedFlow: SingleEventLiveData<LastViewedEvent>
        get() = events

    override fun setLastViewedListener(action: LastViewedAction) {
        // The Retry, Refresh and navigation actions only post an event. The other actions launch
        // coroutine work, so their results reach observers later.
        when (action) {
            is LastViewedAction.EmptyResult -> {
                fetchRecommended()
            }
            is LastViewedAction.ClearAll -> {
                fetchLastViewed()
            }
            is LastViewedAction.AddToCart -> {
                handleIncreaseQuantityCart(action.product, action.simpleSku)
            }
            is LastViewedAction.Dismiss -> {
                clearAll()
            }
            is LastViewedAction.Retry -> events.postValue(LastViewedEvent.ResetEvent)
            is LastViewedAction.Refresh -> events.postValue(LastViewedEvent.ClearedEvent)
            is LastViewedAction.NavigateToVariationBottomSheet -> events.postValue(
                LastViewedEvent.GoToVariationBottomSheet(action.variationDialogFragmentParameters)
            )
            is LastViewedAction.NavigateToPdv -> events.postValue(LastViewedEvent.GoToPDV(action.product))
        }
    }

    private fun fetchRecommended() {
        viewModelScope.launch(dispatcher) {
            loadRecommended()
        }
    }

    private fun fetchLastViewed() {
        viewModelScope.launch(dispatcher) {
            // Loading is posted before the fetch starts. If the fetch posts a result before the
            // main thread runs, LiveData delivers only the latest posted value, so observers may
            // never see Loading.
            _lastViewedLiveData.postValue(LastViewedState.LastViewedLoading)
            loadLastViewed()
        }
    }

    private fun clearAll() {
        viewModelScope.launch(dispatcher) {
            clearLastViewed()
            // Idle is posted only after the clear returns, so an exception thrown inside the clear
            // leaves the previous state in place.
            _lastViewedLiveData.postValue(LastViewedState.LastViewedIdle)
        }
    }

    private fun handleIncreaseQuantityCart(product: ProductMultiple, simpleSku: String) {
        viewModelScope.launch(dispatcher) {
            addToCart(simpleSku, product)
        }
    }
}
