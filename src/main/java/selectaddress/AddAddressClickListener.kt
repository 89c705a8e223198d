/*
 * Turns a click on the add-address view into a CreateAddressClick action dispatched to the
 * fragment's view model.
 */
package selectaddress

import android.view.View
import com.mobile.jcheckout.address.SelectAddressAction
import com.mobile.jcheckout.address.SelectAddressFragment

class AddAddressClickListener(
  private val fragment: SelectAddressFragment
): View.OnClickListener {
  override fun onClick(view: View?) {
    fragment.viewModel.dispatch(SelectAddressAction.CreateAddressClick)
  }
}
