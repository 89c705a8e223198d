/*
 * Supplies a ViewPager2 with two voucher tabs. Position 0 creates the active-vouchers fragment and
 * position 1 the inactive one.
 */
package app.voucher2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mobile.jaccount.voucher.active.VouchersActiveFragment
import com.mobile.jalrotor.voucher.inactive.VouchersInactiveFragment

class VouchersPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The count must match the positions handled in createFragment.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> VouchersActiveFragment()
            // Any position other than 0 or 1 throws.
            1 -> VouchersInactiveFragment()
            else -> throw IllegalArgumentException("VouchersPagerAdapter only support 2 tabs")
        }
}
