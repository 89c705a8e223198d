/*
 * Updates the address book action bar when the fragment back stack shrinks, and keeps the previous
 * entry count between callbacks.
 */
package app.addressbook

import androidx.fragment.app.FragmentManager
import com.zando.android.app.R

class FragmentBackStackListener(
    private var backStackCount: Int,
    private val fragmentManager: FragmentManager,
    private val owner: AddressBookNavigator
): FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // Only pops trigger an update: going from 2 entries to 1 shows the back arrow, and going
        // from 1 to 0 shows the close icon; the title then follows the fragment now in the
        // container.
        if (backStackCount > fragmentManager.backStackEntryCount) {
            owner.actionBar?.also { actionBar ->
                if (owner.fragmentManager.backStackEntryCount > 0) {
                    actionBar.setHomeAsUpIndicator(R.drawable.svg_ic_arrow_back_black_24dp)
                } else {
                    actionBar.setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
                }
            }

            fragmentManager.findFragmentById(owner.containerId)
                ?.also { fragment -> owner.updateTitleFor(fragment::class) }
        }
        backStackCount = fragmentManager.backStackEntryCount
    }
}
