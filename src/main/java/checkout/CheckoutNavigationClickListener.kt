package checkout

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.mobile.jcheckout.ralreTix.JCheckoutRalreTixFragment
import com.zando.android.app.jcheckout.R

// type 0: target is a DeliverySectionViewHolder; otherwise a JCheckoutRalreTixFragment
class CheckoutNavigationClickListener(val target: Any, val type: Int): View.OnClickListener {
    /**
     * With type 0 a null actionListener makes the click do nothing. Any other type navigates to
     * address selection. If target is not the class its type expects, the click throws
     * ClassCastException.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as DeliverySectionViewHolder).actionListener?.onVoucherApplied()
            }
            else -> {
                (target as JCheckoutRalreTixFragment).binding.root.findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_ralreTixFragment_to_selectAddressFragment)
                )
            }
        }
    }
}
