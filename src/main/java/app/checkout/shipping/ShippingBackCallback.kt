/*
 * Handles back presses on the shipping step by checking the navigation back stack. If the
 * create-address screen is on the stack, back goes to address selection. It pops to that screen
 * when it is already stacked, and otherwise navigates to it while dropping create-address. With no
 * create-address entry, the callback turns itself off and sends the press on to the activity.
 */
package app.checkout.shipping

import androidx.activity.OnBackPressedCallback
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.mobile.jcheckout.shipping.JCheckoutShippingFragment
import com.zando.android.app.jcheckout.R

class ShippingBackCallback(val fragment: JCheckoutShippingFragment) : OnBackPressedCallback(true) {

    /**
     * When the create-address screen is in the back stack, goes back to address selection
     * instead of leaving; otherwise hands the back press to the activity.
     */
    override fun handleOnBackPressed() {
        var isCreateAddressFragmentDestinationInstalled: Boolean
        try {
            // getBackStackEntry throws IllegalArgumentException when the destination is not on the
            // back stack, so the catch is the "absent" result.
            fragment.findNavController().getBackStackEntry(R.id.JCheckoutCreateAddressFragment)
            isCreateAddressFragmentDestinationInstalled = true
        } catch (e: IllegalArgumentException) {
            isCreateAddressFragmentDestinationInstalled = false
        }
        if (isCreateAddressFragmentDestinationInstalled) {
            var isSelectFragmentDestinationAvailable: Boolean
            try {
                fragment.findNavController().getBackStackEntry(R.id.selectAddressFragment)
                isSelectFragmentDestinationAvailable = true
            } catch (e: IllegalArgumentException) {
                isSelectFragmentDestinationAvailable = false
            }
            if (isSelectFragmentDestinationAvailable) {
                // Because inclusive is false, select-address stays and becomes the top entry, and
                // only the entries above it are removed.
                fragment.findNavController().popBackStack(R.id.selectAddressFragment, false)
            } else {
                val popUpDestinationCreateAddressFragment =
                    NavOptions.Builder().setPopUpTo(R.id.JCheckoutCreateAddressFragment, true, false).build()
                val directions = ActionOnlyNavDirections(R.id.action_shippingFragment_to_selectAddressFragment)
                fragment.findNavController().navigate(directions, popUpDestinationCreateAddressFragment)

            }
        } else {
            // This must happen before dispatching. While the callback is enabled, the dispatcher
            // would hand the press straight back to this callback, and it would never reach the
            // next handler.
            isEnabled = false
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
