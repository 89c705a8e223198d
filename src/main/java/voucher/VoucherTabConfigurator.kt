/*
 * Sets the voucher tab labels from the given titles, falling back to string resources when a title
 * is null.
 */
package voucher

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.jaccount.voucher.VouchersFragment
import com.zando.android.app.R

class VoucherTabConfigurator(
    private val activeTitle: String?,
    private val fragment: VouchersFragment,
    private val inactiveTitle: String?
): TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only positions 0 and 1 get text; any other tab keeps its existing label.
        when (position) {
            0 -> {
                // Position 0 is the active tab; for example, a null activeTitle shows
                // R.string.vouchers_active.
                tab.text = activeTitle ?: fragment.getString(R.string.vouchers_active)
            }
            1 -> {
                tab.text = inactiveTitle ?: fragment.getString(R.string.vouchers_inactive)
            }
        }
    }
}
