/*
 * Models the pending-reviews screen as one of four states: a loaded list of quick ratings, an
 * error code, loading, or empty.
 */
package com.mobile.jalrotor.ratingsandreviews.pendingreviews

import com.mobile.newFramework.objects.ratings.QuickRating

sealed class PendingReviewsState {
    data class LoadedState(val quickRatings: List<QuickRating>) : PendingReviewsState()
    data class ErrorState(val errorCode: Int) : PendingReviewsState()
    object LoadingState : PendingReviewsState()
    object EmptyState : PendingReviewsState()
}
