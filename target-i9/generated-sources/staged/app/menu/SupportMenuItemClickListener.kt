package app.menu

import android.view.MenuItem
import com.mobile.controllers.fragments.FragmentType
import app.overflowmenu.NavigationMenuListener

/**
 * Selects SUPPORT by its enum name; returning true marks the click handled.
 */
class SupportMenuItemClickListener(private val listener: NavigationMenuListener) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        listener.onSelectedItemChanged(FragmentType.SUPPORT.name)
        return true
    }
}
