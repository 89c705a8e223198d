/*
 * Reacts to a click according to type: TYPE_INFORMATION dismisses the information sheet's dialog,
 * and any other value passes the selected pickup station's id to the checkout fragment's view
 * model.
 */
package checkout.ralretix

import android.view.View
import androidx.fragment.app.Fragment
import app.checkout.pickup.RalreTixAdapter
import com.mobile.jcheckout.bottomsheets.deliveryInformation.CheckoutRalreTixInformationBottomSheetFragment
import com.mobile.jcheckout.ralreTix.JCheckoutRalreTixFragment
import com.mobile.jcheckout.ralreTix.RalreTixAction

class RalreTixClickListener(val fragment: Fragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            TYPE_INFORMATION -> {
                // Any type other than TYPE_INFORMATION falls to the else branch, which casts to
                // JCheckoutRalreTixFragment, so a mismatched fragment throws
                // ClassCastException.
                val bFragment =
                    fragment as CheckoutRalreTixInformationBottomSheetFragment
                // With no dialog attached the click does nothing.
                bFragment.dialog?.dismiss()
            }

            else -> {
                val bFragment = fragment as JCheckoutRalreTixFragment
                val adapter = bFragment.binding.rvPickupStations.adapter
                // If the list has no RalreTixAdapter, nothing is sent.
                if (adapter is RalreTixAdapter) {
                    // Only the first selected station counts; none selected or a null id sends
                    // nothing.
                    adapter.currentList.firstOrNull { it.isSelected }?.id?.let { id ->
                        bFragment.viewModel.setStationsCallback(RalreTixAction.SetPickupStationsById(id.toInt()))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Any other value picks the station branch.
         */
        const val TYPE_INFORMATION = 0
    }
}
