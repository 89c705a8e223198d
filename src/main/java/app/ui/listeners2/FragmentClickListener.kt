package app.ui.listeners2

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.mobile.jaccount.addressbook.addresslist.DeleteAddressConfirmationDialogFragment
import com.mobile.jalrotor.lastviewed.LastViewedAction
import com.mobile.jaccount.lastviewed.LastViewedFragment
import com.mobile.jalrotor.recentsearches.RecentSearchesFragment
import com.mobile.shop.ShopActivity
import com.mobile.cartmodule.crossell.CrossSellAction
import com.mobile.products.cart.crosssell.CrossSellDialogFragment

/**
 * The kind value picks a branch, and the fragment must be the type that branch casts to.
 */
class FragmentClickListener(
    val fragment: Fragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialogFragment = fragment as DeleteAddressConfirmationDialogFragment
                dialogFragment.dismiss()
            }
            1 -> {
                // Show the loading state in place of the list while the action runs
                val lastViewedFragment = fragment as LastViewedFragment
                lastViewedFragment.viewModel.setLastViewedListener(LastViewedAction.Dismiss)
                lastViewedFragment.binding.loadingState.visibility = View.VISIBLE
                lastViewedFragment.binding.lastviewedSection.visibility = View.GONE
            }
            3 -> {
                // The cross-sell sheet's skip button: the view model hides the warning, and the
                // sheet then navigates on and closes
                (fragment as CrossSellDialogFragment).viewModel.setCrossSellListener(CrossSellAction.ClearWarning)
            }
            else -> {
                // Go back to the shop and close the rest of the task
                val activity = (fragment as RecentSearchesFragment).activity
                // The activity is null when the fragment is detached, and then the click does
                // nothing.
                activity?.let {
                    activity.startActivity(Intent(activity, ShopActivity::class.java))
                    // This closes this activity and the ones below it with the same affinity, so
                    // Back cannot return here.
                    activity.finishAffinity()
                }
            }
        }
    }
}
