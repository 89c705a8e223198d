/*
 * On every scroll of the news feed's horizontal container, sets the visibility of the two edge
 * views. vEndSide shows once scrollX passes 20 px. vStartSide shows only while the first item of
 * the container's first child reaches past the container's right edge and more than 20 px of that
 * overhang is still unscrolled. Any exception, such as a missing child or one that is not a
 * ViewGroup, is swallowed.
 */
package app.newsfeed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.mobile.shop.newsfeed.NewsFeedFragment

internal class EndFadeScrollListener(private val fragment: NewsFeedFragment): ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        try {
            fragment.binding.vEndSide.visibility =
                if (fragment.binding.scrollContainer.scrollX > 20)
                    View.VISIBLE
                else
                    View.GONE

            if ((fragment.binding.scrollContainer.getChildAt(0) as ViewGroup).getChildAt(0).right > fragment.binding.scrollContainer.right) {
                // Example: the item's right is 1000 and the container's right is 400, so
                // vStartSide stays visible while scrollX is below 580.
                fragment.binding.vStartSide.visibility =
                    if (fragment.binding.scrollContainer.scrollX <
                        (fragment.binding.scrollContainer.getChildAt(
                            0
                        ) as ViewGroup).getChildAt(0).right -
                        fragment.binding.scrollContainer.right - 20
                    )
                        View.VISIBLE
                    else
                        View.GONE
            } else {
                fragment.binding.vStartSide.visibility = View.GONE
            }
        } catch (ignored: Exception) {}
    }
}
