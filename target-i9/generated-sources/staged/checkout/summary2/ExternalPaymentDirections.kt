package checkout.summary2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zando.android.app.jcheckout.R

/**
 * Opens the external payment page from the summary with the arguments put in argumentMap (the
 * create-order payment model and the selected payment's name, read back by
 * ExternalPaymentFragmentArgs); with no url the page starts the checkout payment itself.
 */
class ExternalPaymentDirections : NavDirections {
    val argumentMap: HashMap<String, Any?> = HashMap()

    override val actionId: Int
        get() = R.id.action_summaryFragment_to_externalPaymentFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            argumentMap.forEach { (key, value) ->
                when (value) {
                    is Parcelable -> putParcelable(key, value)
                    else -> putString(key, value as String?)
                }
            }
        }
}
