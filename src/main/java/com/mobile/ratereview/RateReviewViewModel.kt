/*
 * Turns rating and review actions into background submissions and reports their outcomes through a
 * persistent state stream and a separate event stream. Each submit launches in viewModelScope on
 * the injected dispatcher and collects the repository flow. For every non-loading emission it
 * posts a warning event, then posts a state for an error or a success. Tracking the rating form
 * only logs an analytics event.
 */
package com.mobile.ratereview

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics4.FirebaseTracker
import app.livedata.SingleEventLiveData
import rating.SubmitRatingUseCase
import review.SubmitReviewUseCase

import com.mobile.tracking.LocalTrackingPage
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.mappers.getAccountTrackingList
import com.mobile.tracking.mappers.mapTrackingModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class RateReviewViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val submitRatingUseCase: SubmitRatingUseCase,
    private val submitReviewUseCase: SubmitReviewUseCase,
    private val appTracker: AppTracker,
    private val gaTracker: FirebaseTracker
) : ViewModel() {
    /**
     * Updates use postValue because they come from coroutines on the injected dispatcher, which
     * need not be the main thread.
     */
    private val state = MediatorLiveData<RateReviewState>()
    val stateView: MediatorLiveData<RateReviewState> = state

    /**
     * Warnings go to this stream rather than to the state, so they stay separate from the screen
     * state.
     */
    private val actions = SingleEventLiveData<RateReviewEvent>()
    val actionsView: SingleEventLiveData<RateReviewEvent> = actions

    fun handleAction(action: RateReviewAction) {
        when(action){
            is RateReviewAction.SubmitRating -> {
                val sku = action.sku
                val rating = action.rating
                viewModelScope.launch(dispatcher) {
                    // For example, a flow that emits loading and then success posts one
                    // ShowWarning, followed by RatingSuccessState with the submitted rating.
                    submitRatingUseCase.repository.submitRating(rating, sku).collect { resource ->
                        if (!resource.isLoading()){
                            actions.postValue(RateReviewEvent.ShowWarning(resource))
                        }
                        // A failed rating falls back to the initial state
                        if (resource.isError()){
                            state.postValue(RateReviewState.InitialState)
                        }
                        if (resource.isSuccess()){
                            state.postValue(RateReviewState.RatingSuccessState(rating))
                        }
                    }
                }
            }
            is RateReviewAction.SubmitReview -> {
                val sku = action.sku
                val review = action.review
                viewModelScope.launch(dispatcher) {
                    // The review is tracked before submission starts, so it is recorded even if
                    // the submission later fails.
                    appTracker.trackProductReview(sku)
                    // Only the review's rate, title, comment and name are sent.
                    submitReviewUseCase.repository.submitProductReview(sku, review.rate, review.title, review.comment, review.name)
                    .collect { resource ->
                        if (!resource.isLoading()){
                            actions.postValue(RateReviewEvent.ShowWarning(resource))
                        }
                        if (resource.isError()){
                            // Unlike a failed rating, a failed review keeps its resource in the
                            // state.
                            state.postValue(RateReviewState.ReviewErrorState(resource))
                        }
                        if (resource.isSuccess()){
                            state.postValue(RateReviewState.ReviewSuccessState)
                        }
                    }
                }
            }
            RateReviewAction.TrackRatingForm -> {
                // This branch posts no state or event, and it runs on the caller's thread.
                gaTracker.trackEvent(getAccountTrackingList(LocalTrackingPage.RATING_FORM).mapTrackingModel())
            }
        }
    }

}
