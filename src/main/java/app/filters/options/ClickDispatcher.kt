package app.filters.options

import android.view.View
import com.mobile.ratereview.RateReviewFragment
import com.mobile.shop.ShopActivity
import recentlyviewed.RecentlyViewedViewHolder

/**
 * Click listener shared by two screens; kind picks the target: 1 is the "see all" button of the
 * product page's recently viewed block, any other the close button of the rate-and-review sheet.
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as RecentlyViewedViewHolder).callback?.onRecentlyViewedCleared()
            // The shop screen also tells the server the rating was closed, so it is not offered
            // again.
            else -> (target as RateReviewFragment).let {
                (it.activity as? ShopActivity)?.closeRateReview(true) ?: it.bottomSheetDialog?.dismiss()
            }
        }
    }
}
