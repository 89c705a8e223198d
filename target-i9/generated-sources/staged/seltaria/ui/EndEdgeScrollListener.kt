package seltaria.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.google.android.material.tabs.TabLayout

class EndEdgeScrollListener(val endView: View, val startView: View, val tabLayout: TabLayout) :
    ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // Any exception, such as a cast failure, is swallowed and leaves the views as they were.
        try {
            endView.visibility = if (tabLayout.scrollX > 20) View.VISIBLE else View.GONE
            // Only the first tab view is checked. When it overflows, startView hides once scrollX
            // is within 20 px of that overflow.
            if ((tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).right > tabLayout.right) {
                startView.visibility =
                    if (tabLayout.scrollX >= (tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).right
                        - tabLayout.right - 20
                    ) View.GONE else View.VISIBLE
            } else {
                startView.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }
}
