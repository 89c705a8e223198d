package app.jalrotor.pendingreviews

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsAction
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsEffect
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsState

/**
 * The pending reviews screen's view model: the screen state, one-off effects, and the actions the
 * screen sends.
 */
interface PendingReviewsActions {
    val pendingReviewsLiveData: MediatorLiveData<PendingReviewsState>
    val pendingReviewsEvents: SingleEventLiveData<PendingReviewsEffect>

    fun dispatchAction(action: PendingReviewsAction)
}
