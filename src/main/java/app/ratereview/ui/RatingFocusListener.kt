/*
 * Mirrors focus into the activated state of the review's multiline input, so it shows as active
 * while focused.
 */
package app.ratereview.ui

import android.view.View
import com.mobile.ratereview.RateReviewFragment

internal class RatingFocusListener(private val fragment: RateReviewFragment) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The fragment's binding must be set whenever focus changes, or the !! throws.
        fragment.binding!!.reviewMessageBinding.multilineInput.isActivated = hasFocus
    }
}
