/*
 * Keeps the pending-reviews screen state and its one-shot effects in two LiveData streams, and
 * turns each dispatched action into either a posted effect or a background fetch. The interface
 * properties and the internal getters point at the same two backing objects. Whatever the fetch
 * writes through them therefore reaches observers of the overridden streams.
 */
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
import hexcodec.RepositoryHolder as FetchPendingReviewsUseCase
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.fetchPendingReviews as loadPendingReviews

class PendingReviewsViewModel(
    internal val dispatcher: CoroutineDispatcher,
    private val fetchPendingReviewsUseCase: FetchPendingReviewsUseCase,
    private val fetchRecentlyViewedUseCase: FetchLastViewedUseCase,
    internal val appTracker: AppTracker
) : PendingReviewsActions, ViewModel() {

    private val stateData: MediatorLiveData<PendingReviewsState> = MediatorLiveData()
    override val pendingReviewsLiveData: MediatorLiveData<PendingReviewsState> = stateData

    private val eventsData: SingleEventLiveData<PendingReviewsEffect> = SingleEventLiveData()
    override val pendingReviewsEvents: SingleEventLiveData<PendingReviewsEffect> = eventsData

    // The names the fetch below reads.
    internal val repositoryHolder get() = fetchPendingReviewsUseCase
    internal val pendingReviewsState get() = stateData
    internal val lastViewedState get() = eventsData
    internal val fetchLastViewedUseCase get() = fetchRecentlyViewedUseCase

    /**
     * Dispatches actions
     */
    override fun dispatchAction(action: PendingReviewsAction) {
        // Only Dismiss starts loading; every other action just posts one effect. postValue lets
        // this run from any thread, and observers are notified later on the main thread.
        when (action) {
            PendingReviewsAction.Retry -> eventsData.postValue(PendingReviewsEffect.ShowProgress)
            PendingReviewsAction.ViewAll -> eventsData.postValue(PendingReviewsEffect.ShowError)
            PendingReviewsAction.Dismiss -> handleFetchPendingReviews()
            is PendingReviewsAction.NavigateToPDV -> eventsData.postValue(PendingReviewsEffect.GoToPDV(action.product))
            is PendingReviewsAction.NavigateToReview -> eventsData.postValue(PendingReviewsEffect.GoToReview(action.quickRating))
        }
    }

    private fun handleFetchPendingReviews() {
        // Runs on the injected dispatcher inside viewModelScope, so a fetch still running when the
        // ViewModel is cleared is cancelled.
        viewModelScope.launch(dispatcher) {
            loadPendingReviews()
        }
    }
}
