package filter

import android.view.View
import com.mobile.ratereview.RateReviewFragment

/**
 * Second star of the rate-and-review sheet (kind 1).
 */
class ActionClickListener(private val fragment: RateReviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onStarClicked(2)
    }
}
