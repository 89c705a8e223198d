/*
 * Supplies the two order pages, open and closed, to a view pager. In a right-to-left layout the
 * order is swapped, and the titles are swapped the same way so each title stays with its own page.
 * Only the current page is resumed, because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package app.orders

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersFragment
import com.mobile.jalrotor.order.list.openorders.OpenOrdersFragment
import com.zando.android.app.R

@SuppressLint("WrongConstant")
class OrdersPagerAdapter(val context: Context?, fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Read once when the adapter is built, and a null context counts as left-to-right. A later
     * direction change does not reach this instance.
     */
    val isRtl: Boolean

    init {
        isRtl = context != null && context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Builds a new fragment on every call, whenever the pager needs to create the page at this
     * position.
     */
    override fun getItem(position: Int): Fragment
    {
        var fragment: Fragment
        when(position)
        {
            0 -> {
               // Example: in RTL, position 0 is ClosedOrdersFragment and position 1 is
               // OpenOrdersFragment, and in LTR it is the reverse.
               fragment = if(isRtl) ClosedOrdersFragment() else OpenOrdersFragment()
            }
            else -> {
                fragment = if(isRtl) OpenOrdersFragment() else ClosedOrdersFragment()
            }
        }
        return fragment
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Stays null, so the page has no title, when there is no context.
        var title: String? = null
        when(position)
        {
            0 -> {
                // my_orders_tab1 is used at position 0 in LTR and at position 1 in RTL, matching
                // the swap in getItem.
                val openString = if(isRtl) R.string.my_orders_tab2 else R.string.my_orders_tab1
                title = context?.resources?.getString(openString)
            }
            else -> {
                val openString = if(isRtl) R.string.my_orders_tab1 else R.string.my_orders_tab2
                title = context?.resources?.getString(openString)
            }
        }
        return title
    }
}
