package checkout.summary2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zando.android.app.jcheckout.R

/**
 * Opens the external payment page from the summary. No url is given, so the page starts the
 * checkout payment itself (see ExternalPaymentFragmentArgs).
 */
class ExternalPaymentDirections : NavDirections {
    override val actionId: Int
        get() = R.id.action_summaryFragment_to_externalPaymentFragment

    override val arguments: Bundle
        get() = Bundle()
}
