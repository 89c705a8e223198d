package app.menu

import android.view.MenuItem
import com.mobile.controllers.fragments.FragmentType
import app.overflowmenu.NavigationMenuListener

/**
 * Selects HOME by its enum name; returning true marks the click handled.
 */
class HomeMenuItemClickListener(private val listener: NavigationMenuListener) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        listener.onSelectedItemChanged(FragmentType.HOME.name)
        return true
    }
}
