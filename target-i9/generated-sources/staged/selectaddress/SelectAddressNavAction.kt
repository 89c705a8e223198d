package selectaddress

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zando.android.app.jcheckout.R

/**
 * Opens the address form from the address list: -1 creates an address, any other id edits that
 * one (read back by AddressFormFragmentArgs).
 */
data class SelectAddressNavAction(val addressId: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.action_selectAddressFragment_to_JCheckoutCreateAddressFragment

    override val arguments: Bundle
        get() = Bundle().apply { putInt("addressid", addressId) }
}
