/*
 * Selects the tab at selectedIndex with smooth scrolling and then registers the URL listener.
 * Since the listener is added after select(), this first selection does not call onTabClicked.
 */
package seltaria.ui

import com.google.android.material.tabs.TabLayout

import com.mobile.newFramework.objects.seltaria.SeltaRiaTabs

class SelectTabRunnable(
    val tabLayout: TabLayout,
    val selectedIndex: Int,
    val tabs: List<SeltaRiaTabs>,
    val onTabClicked: (url: String) -> Unit
) : Runnable {

    override fun run() {
        tabLayout.isSmoothScrollingEnabled = true
        tabLayout.getTabAt(selectedIndex)?.select()
        tabLayout.addOnTabSelectedListener(
            SeltaRiaTabSelectedListener(
                tabs,
                onTabClicked
            )
        )
    }
}
