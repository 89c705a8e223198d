/*
 * Passes the URL of the tab at the selected position to onTabClicked. A null tab, a position
 * outside tabs or a null URL is ignored, as are unselect and reselect.
 */
package seltaria.ui

import com.google.android.material.tabs.TabLayout

import com.mobile.newFramework.objects.seltaria.SeltaRiaTabs

class SeltaRiaTabSelectedListener(
    val tabs: List<SeltaRiaTabs>,
    val onTabClicked: (url: String) -> Unit
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            tabs.getOrNull(it.position)?.url?.let(onTabClicked::invoke)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
