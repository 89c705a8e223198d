package com.mobile.jalrotor.ratingsandreviews.pendingreviews

import androidx.lifecycle.viewModelScope
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsEffect.LastViewedState
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsState.EmptyState
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsState.ErrorState
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsState.LoadedState
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsState.LoadingState
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.newFramework.objects.ratings.MyRatings
import kotlinx.coroutines.launch
import app.reviews.ReviewDataSource

/**
 * Collects the pending-reviews flow and maps each emitted result to a PendingReviewsState. An
 * empty list also starts a last-viewed lookup so the empty screen can show products. The
 * repository must be a ReviewDataSource, or the cast throws.
 */
internal suspend fun PendingReviewsViewModel.fetchPendingReviews() {
    (repositoryHolder.repository as ReviewDataSource).getPendingReviews().collect { result ->
        if (result.isLoading) {
            pendingReviewsState.postValue(LoadingState)
        }

        if (result.isError) {
            // A missing error code falls back to 1, unlike the order-status screen's 0.
            pendingReviewsState.postValue(ErrorState(result.code?.toInt() ?: 1))
        }

        if (result.isSuccess) {
            val pendingReviews = (result.data as MyRatings?)?.quickRatings

            // A null list is tracked as size 0.
            appTracker.trackPendingReviewsView(pendingReviews?.size ?: 0)

            // Both a null list and an empty list count as empty.
            if (pendingReviews.isNullOrEmpty()) {
                pendingReviewsState.postValue(EmptyState)
                viewModelScope.launch(dispatcher) {
                    val productList = (fetchLastViewedUseCase.lastViewedRepository as LastViewedRepository).getLastViewed()
                    // When no last-viewed products exist, LastViewedLoading is posted rather than
                    // a loaded state with an empty list.
                    if (productList.isNullOrEmpty()) {
                        lastViewedState.postValue(LastViewedState.LastViewedLoading)
                    } else {
                        lastViewedState.postValue(LastViewedState.LastViewedLoaded(productList))
                    }
                }
            } else {
                pendingReviewsState.postValue(LoadedState(pendingReviews))
            }
        }
    }
}
