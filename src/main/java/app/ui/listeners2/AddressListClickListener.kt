/*
 * Click handler that sends OnAddAddressClick to the address list fragment's view model, whichever
 * view was clicked.
 */
package app.ui.listeners2

import android.view.View
import com.mobile.jaccount.addressbook.addresslist.AddressListAction
import com.mobile.jalrotor.addressbook.addresslist.MyAccountAddressListFragment

class AddressListClickListener(
    val fragment: MyAccountAddressListFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.dispatchAction(AddressListAction.OnAddAddressClick)
    }

}
