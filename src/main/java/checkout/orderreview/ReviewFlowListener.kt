/*
 * Handles the result of an in-app review request. On success, it launches the review flow from the
 * fragment's checkout activity and attaches a completion logger on the main thread. On failure, it
 * reports the exception and logs an info line.
 */
package checkout.orderreview

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.google.android.play.core.tasks.TaskExecutors
import com.mobile.jcheckout.JCheckoutActivity
import com.mobile.jcheckout.ordersuccess.OrderSuccessFragment

import app.analytics.CrashReporter
import app.analytics.Logger2

import kotlin.jvm.internal.Ref

internal class ReviewFlowListener(
    private val fragment: OrderSuccessFragment,
    private val manager: Ref.ObjectRef<Any?>
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(request: Task<ReviewInfo>) {

        if (request.isSuccessful) {
            val reviewInfo = request.result
            (fragment.activity as? JCheckoutActivity)?.let {
                // The cast requires the shared reference to already hold a ReviewManager; a null
                // or other element throws here.
                val flow = (manager.element as ReviewManager).launchReviewFlow(it, reviewInfo)
                flow.addOnCompleteListener(TaskExecutors.MAIN_THREAD, ReviewFlowCompleteLogger())
            }

        } else {
            CrashReporter.recordException(request.exception)
            request.exception?.message
            Logger2.logInfo("InAppReview - requestReviewFlow")
        }
    }
}
