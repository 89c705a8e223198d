/*
 * Sends the Retry action to the pending reviews fragment's view model whenever the view it listens
 * to is clicked.
 */
package app.jalrotor.pendingreviews

import android.view.View
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsAction
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsFragment

/** The empty state's button: back to shopping. */
class PendingReviewsSecondClickListener(private val fragment: PendingReviewsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.dispatchAction(PendingReviewsAction.Retry)
    }
}
