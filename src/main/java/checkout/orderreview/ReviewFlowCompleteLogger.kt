package checkout.orderreview

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

import app.analytics.Logger2

/**
 * Logs the end of the in-app review flow; the store tells nothing about what the customer did.
 */
internal class ReviewFlowCompleteLogger : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        Logger2.logInfo("InAppReview - launchReviewFlow")
    }
}
