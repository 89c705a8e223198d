package checkout.summary2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zando.android.app.jcheckout.R

/**
 * Opens the address form from the summary: -1 creates an address, any other id edits that one
 * (read back by AddressFormFragmentArgs).
 */
data class CreateAddressDirections(val addressId: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.action_summaryFragment_to_JCheckoutCreateAddressFragment

    override val arguments: Bundle
        get() = Bundle().apply { putInt("addressid", addressId) }
}
