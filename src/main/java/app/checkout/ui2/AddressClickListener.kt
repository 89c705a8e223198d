/*
 * Routes a click by actionType: 0 calls the owning view holder's address listener, and any other
 * value confirms the delivery type change on the fragment's view model.
 */
package app.checkout.ui2

import android.view.View
import com.mobile.jcheckout.bottomsheets.changeDeliveryType.ChangeDeliveryTypeAction
import com.mobile.jcheckout.bottomsheets.changeDeliveryType.ChangeDeliveryTypeFragment

class AddressClickListener(val owner: Any, val actionType: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                (owner as CheckoutAddressViewHolder).listener?.onAddressAction()
            }

            else -> {
                (owner as ChangeDeliveryTypeFragment).viewModel.setDeliveryTypeListener(ChangeDeliveryTypeAction.Confirm)
            }

        }
    }
}
