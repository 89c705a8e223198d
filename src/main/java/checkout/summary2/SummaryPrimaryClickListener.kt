/*
 * Turns any click into SummaryEvent.ButtonClick on the fragment's view model, whichever view was
 * clicked.
 */
package checkout.summary2

import android.view.View
import com.mobile.jcheckout.summary.JCheckoutSummaryScreenFragment
import com.mobile.jcheckout.summary.SummaryEvent

class SummaryPrimaryClickListener(val fragment: JCheckoutSummaryScreenFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.dispatchAction(SummaryEvent.ButtonClick)
    }
}
