package app.menu

import android.view.MenuItem
import com.mobile.controllers.fragments.FragmentType
import app.overflowmenu.NavigationMenuListener

/**
 * Selects NEWSFEED by its enum name; returning true marks the click handled.
 */
class NewsfeedMenuItemClickListener(private val listener: NavigationMenuListener) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        listener.onSelectedItemChanged(FragmentType.NEWSFEED.name)
        return true
    }
}
