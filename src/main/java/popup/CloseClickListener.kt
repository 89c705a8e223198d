package popup

import android.view.View
import com.mobile.ratereview.RateReviewFragment
import com.mobile.shop.ShopActivity

/**
 * Close button of the expanded rate-and-review sheet's toolbar (kind 2): closes the sheet as the
 * collapsed sheet's close button does, through the shop screen, which tells the server the rating was
 * closed so that it is not offered again.
 */
class CloseClickListener(private val fragment: RateReviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.activity as? ShopActivity)?.closeRateReview(true) ?: fragment.bottomSheetDialog?.dismiss()
    }
}
