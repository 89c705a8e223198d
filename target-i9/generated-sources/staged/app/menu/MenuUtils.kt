package app.menu

import android.view.Menu
import android.view.View
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import app.main.ui.cart.CartCountUpdater
import com.zando.android.app.R

/** Menu updates shared by the shop screens: filter buttons and the cart badge. */
object MenuUtils {
    /**
     * Function to update the filter menu items
     * @param menu Menu : menu to be updated
     * @param isFilterApplied Boolean : whether the shown button is visible.
     * @param isPreferencesLanding Boolean : if true the clear all button is used, otherwise the reset all button
     * @param clearAllFilters ClickListener : action for the clear all or reset all button
     */
    @JvmStatic
    fun updateFilterMenuItems(menu: Menu, isFilterApplied: Boolean, isPreferencesLanding: Boolean, clearAllFilters: () -> Unit) {
        // Only one of clear all and reset all can be visible; both run the same clearAllFilters
        // action.
        menu.findItem(R.id.menu_clear_all).let {
            if (isPreferencesLanding) {
                // With no action view no click action is attached, but visibility is still updated.
                it.actionView?.setOnClickListener { clearAllFilters.invoke() }
                it.isVisible = isFilterApplied
                menu.findItem(R.id.menu_reset_all).isVisible = false
            } else {
                menu.findItem(R.id.menu_reset_all).let { resetAllMenu ->
                    resetAllMenu.actionView?.setOnClickListener { clearAllFilters.invoke() }
                    it.isVisible = false
                    resetAllMenu.isVisible = isFilterApplied
                }
            }
        }
    }

    /**
     * Function to update the cart count number badge on menu
     * @param menu Menu : the menu to be updated with the cart badge data
     */
    @JvmStatic
    fun updateCartCountBadge(menu: Menu) {
        val basketItem = menu.findItem(R.id.menu_basket_pktheme)
        val view = basketItem.actionView
        // Without an action view the text view is null and every badge update below is skipped.
        val textView = view?.findViewById<TextView>(R.id.action_cart_count_pktheme)
        val shoppingCartCount = ShoppingCartCache.getInstance().count()

        // A count of zero hides the badge; any other count shows it and posts CartCountUpdater to the
        // view's queue.
        if (shoppingCartCount == 0) {
            textView?.visibility = View.GONE
        } else {
            textView?.visibility = View.VISIBLE
            textView?.post(CartCountUpdater(textView, shoppingCartCount))
        }
    }
}
