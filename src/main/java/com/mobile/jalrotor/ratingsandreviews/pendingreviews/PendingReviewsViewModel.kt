package com.mobile.jalrotor.ratingsandreviews.pendingreviews

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase.FetchLastViewedUseCase
import com.mobile.tracking.gtm.AppTracker
import app.jalrotor.pendingreviews.PendingReviewsActions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import usecases.FetchPendingReviewsUseCase

class PendingReviewsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val fetchPendingReviewsUseCase: FetchPendingReviewsUseCase,
    private val fetchRecentlyViewedUseCase: FetchLastViewedUseCase,
    private val appTracker: AppTracker
) : PendingReviewsActions, ViewModel() {

    /**
     * The interface property below is this same instance, so values posted here reach observers of
     * pendingReviewsLiveData.
     */
    private val stateData: MediatorLiveData<PendingReviewsState> = MediatorLiveData()
    override val pendingReviewsLiveData: MediatorLiveData<PendingReviewsState> = stateData

    /**
     * Effects are kept apart from stateData, so navigation and messages don't become part of the
     * rendered screen state.
     */
    private val eventsData: SingleEventLiveData<PendingReviewsEffect> = SingleEventLiveData()
    override val pendingReviewsEvents: SingleEventLiveData<PendingReviewsEffect> = eventsData

    /**
     * Dispatches actions
     */
    override fun dispatchAction(action: PendingReviewsAction) {
        when (action) {
            PendingReviewsAction.Retry -> eventsData.postValue(PendingReviewsEffect.ShowProgress)
            PendingReviewsAction.ViewAll -> eventsData.postValue(PendingReviewsEffect.ShowError)
            PendingReviewsAction.Dismiss -> handleFetchPendingReviews()
            is PendingReviewsAction.NavigateToPDV -> eventsData.postValue(PendingReviewsEffect.GoToPDV(action.product))
            is PendingReviewsAction.NavigateToReview -> eventsData.postValue(PendingReviewsEffect.GoToReview(action.quickRating))
        }
    }

    private fun handleFetchPendingReviews() {
        // Runs on the injected dispatcher, so postValue is used rather than setValue, which needs
        // the main thread.
        viewModelScope.launch(dispatcher) {
            // Loading is posted before the fetch, so progress shows while the use case runs.
            stateData.postValue(PendingReviewsState.LoadingState)
            val pendingReviews = fetchPendingReviewsUseCase()
            // An empty list becomes EmptyState rather than a SuccessState holding nothing.
            stateData.postValue(
                if (pendingReviews.isEmpty()) PendingReviewsState.EmptyState
                else PendingReviewsState.LoadedState(pendingReviews)
            )
        }
    }
}
