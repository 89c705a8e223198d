/*
 * Click handler shared by two account screens, with kind choosing the action: kind 0 tells the
 * address list view model that adding an address was requested, and any other kind asks the
 * last-viewed view model to retry.
 */
package app.ui.listeners2

import android.view.View
import androidx.fragment.app.Fragment
import com.mobile.jaccount.addressbook.addresslist.AddressListAction
import com.mobile.jalrotor.addressbook.addresslist.MyAccountAddressListFragment
import com.mobile.jalrotor.lastviewed.LastViewedAction
import com.mobile.jaccount.lastviewed.LastViewedFragment

class AccountListClickListener(
    val fragment: Fragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 requires the fragment to be a MyAccountAddressListFragment, and the else
                // branch requires a LastViewedFragment, or the cast throws ClassCastException.
                val myAddressesFragment = fragment as MyAccountAddressListFragment
                myAddressesFragment.viewModel.dispatchAction(AddressListAction.OnAddAddressClick)
            }
            else -> {
                val lastViewedFragment = fragment as LastViewedFragment
                lastViewedFragment.viewModel.setLastViewedListener(LastViewedAction.Retry)
            }
        }
    }
}
