/*
 * Turns any click into a five-star rating on the fragment; the clicked view is ignored.
 */
package app.ratereview.ui

import android.view.View
import com.mobile.ratereview.RateReviewFragment

internal class RatingClickListener(private val fragment: RateReviewFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.onStarClicked(5)
    }
}
