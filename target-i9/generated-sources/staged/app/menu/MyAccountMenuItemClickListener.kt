package app.menu

import android.view.MenuItem
import com.mobile.controllers.fragments.FragmentType
import app.overflowmenu.NavigationMenuListener

/**
 * Selects MY_ACCOUNT by its enum name; returning true marks the click handled.
 */
class MyAccountMenuItemClickListener(private val listener: NavigationMenuListener) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        listener.onSelectedItemChanged(FragmentType.MY_ACCOUNT.name)
        return true
    }
}
