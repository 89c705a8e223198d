/*
 * Extension functions that fill a TabLayout from a tab list and attach the edge-fade scroll
 * listeners.
 */
package seltaria.ui

import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.mobile.newFramework.objects.seltaria.SeltaRiaTabs
import com.zando.android.app.R

import util.LayoutDirectionUtils

fun TabLayout.addSeltaRiaTab(tabs: List<SeltaRiaTabs>, onTabClicked: (url: String) -> Unit) {
    // Clearing the tabs and listeners first lets this run again without duplicate tabs or a
    // listener from an earlier call firing.
    removeAllTabs()
    clearOnTabSelectedListeners()
    tabs.forEach {
        val tab = newTab().setText(it.name)
        if (it.isToShowIcon) tab.setIcon(R.drawable.ic_flash_sales)
        addTab(tab)
    }

    /* Select the default tab, or the first one if none is default */
    post(SelectTabRunnable(this, tabs.indexOfFirst { it.isDefault }.coerceAtLeast(0), tabs, onTabClicked))
}


fun TabLayout.addOffScreenTransparency(viewStartEdged: View, viewEndEdged: View) {
    // In RTL the gradients are set on the opposite views and the first tab is measured. Otherwise
    // the last child is measured. A null context takes the non-RTL path.
    if (context != null && LayoutDirectionUtils.getLayoutDirection(context) == View.LAYOUT_DIRECTION_RTL) {
        viewStartEdged.background = ContextCompat.getDrawable(context, R.drawable.gradient_end)
        viewEndEdged.background = ContextCompat.getDrawable(context, R.drawable.gradient_start)
        viewTreeObserver.addOnScrollChangedListener(
            EndEdgeScrollListener(
                viewEndEdged,
                viewStartEdged,
                this
            )
        )
    } else {
        viewTreeObserver.addOnScrollChangedListener(
            StartEdgeScrollListener(
                viewStartEdged,
                viewEndEdged,
                this
            )
        )
    }
}
