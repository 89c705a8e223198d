package app.jalrotor.pendingreviews

import android.view.View
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsAction
import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsFragment

/** "See all" of the recently viewed products shown when nothing waits for a review. */
class PendingReviewsFirstClickListener(private val fragment: PendingReviewsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.dispatchAction(PendingReviewsAction.ViewAll)
    }
}
