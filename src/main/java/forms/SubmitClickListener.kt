package forms

import android.view.View
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment
import com.mobile.ratereview.RateReviewAction
import com.mobile.ratereview.RateReviewFragment

/**
 * Submit button of the rate-and-review sheet (kind 1): sends the written review with the chosen
 * stars; the server answers field errors, which the sheet shows.
 */
class SubmitClickListener(private val fragment: RateReviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = fragment.binding ?: return
        fragment.hideFieldErrors()
        val review = ProductReviewComment(
            title = binding.reviewTitleBinding.formFieldInput.text?.toString().orEmpty(),
            comment = binding.reviewMessageBinding.multilineInput.text?.toString().orEmpty(),
            name = binding.reviewUsernameBinding.formFieldInput.text?.toString().orEmpty(),
            rate = fragment.rating,
        )
        fragment.viewModel.handleAction(RateReviewAction.SubmitReview(fragment.quickRating.product.sku, review))
    }
}
