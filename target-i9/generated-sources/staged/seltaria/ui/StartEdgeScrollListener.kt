package seltaria.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.google.android.material.tabs.TabLayout

class StartEdgeScrollListener(
    val startView: View,
    val endView: View,
    val tabLayout: TabLayout
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        // Exceptions are swallowed. An empty layout gives index -1, and getChildAt then returns
        // null, so the cast throws.
        try {
            startView.visibility = if (tabLayout.scrollX > 20) View.VISIBLE else View.GONE
            val lastIndex = tabLayout.childCount - 1

            // Uses the last tab of the last child. For example, a tab ending at 1300 with
            // tabLayout.right 1000 hides endView from scrollX 280.
            if ((tabLayout.getChildAt(lastIndex) as ViewGroup).getChildAt(
                    (tabLayout.getChildAt(lastIndex) as ViewGroup).childCount - 1
                ).right > tabLayout.right
            ) {
                endView.visibility =
                    if (tabLayout.scrollX >= (tabLayout.getChildAt(lastIndex) as ViewGroup).getChildAt(
                            (tabLayout.getChildAt(lastIndex) as ViewGroup).childCount - 1
                        ).right - tabLayout.right - 20
                    ) View.GONE else View.VISIBLE
            } else {
                endView.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }
}
