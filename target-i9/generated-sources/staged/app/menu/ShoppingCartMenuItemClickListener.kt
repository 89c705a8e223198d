package app.menu

import android.view.MenuItem
import com.mobile.controllers.fragments.FragmentType
import app.overflowmenu.NavigationMenuListener

/**
 * Selects SHOPPING_CART by its enum name; returning true marks the click handled.
 */
class ShoppingCartMenuItemClickListener(private val listener: NavigationMenuListener) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        listener.onSelectedItemChanged(FragmentType.SHOPPING_CART.name)
        return true
    }
}
