package popup

import android.view.View
import com.mobile.ratereview.RateReviewFragment

/**
 * Close button of the expanded rate-and-review sheet's toolbar (kind 2): closes the sheet.
 */
class CloseClickListener(private val fragment: RateReviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.bottomSheetDialog?.dismiss()
    }
}
