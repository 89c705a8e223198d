/*
 * Dispatches the same SummaryEvent.ButtonClick as SummaryPrimaryClickListener, so the view model
 * cannot tell which button was pressed.
 */
package checkout.summary2

import android.view.View
import com.mobile.jcheckout.summary.JCheckoutSummaryScreenFragment
import com.mobile.jcheckout.summary.SummaryEvent

class SummarySecondaryClickListener(val fragment: JCheckoutSummaryScreenFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.dispatchAction(SummaryEvent.ButtonClick)
    }
}
