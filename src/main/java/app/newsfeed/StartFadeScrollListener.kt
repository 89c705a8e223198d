/*
 * On every scroll of the news feed's horizontal container, sets the visibility of the two edge
 * views. vStartSide shows once scrollX passes 20 px. vEndSide shows only while the last item of
 * the container's last child reaches past the container's right edge and more than 20 px of that
 * overhang is still unscrolled. Item positions are read again on each call. Any exception, such as
 * a missing child or one that is not a ViewGroup, is swallowed.
 */
package app.newsfeed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.mobile.shop.newsfeed.NewsFeedFragment

internal class StartFadeScrollListener(private val fragment: NewsFeedFragment): ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        try {
            fragment.binding.vStartSide.visibility =
                if (fragment.binding.scrollContainer.scrollX > 20)
                    View.VISIBLE
                else
                    View.GONE

            // The item measured is the last child of the container's last child, and that last
            // child of the container is cast to ViewGroup. If it is empty, getChildAt returns
            // null, and the exception that follows is caught below.
            if (
                (fragment.binding.scrollContainer.getChildAt(fragment.binding.scrollContainer.childCount - 1) as ViewGroup).getChildAt(
                    (fragment.binding.scrollContainer.getChildAt(fragment.binding.scrollContainer.childCount - 1) as ViewGroup).childCount - 1
                ).right > fragment.binding.scrollContainer.right
            ) {
                // Example: the item's right is 1500 and the container's right is 500, so vEndSide
                // stays visible while scrollX is below 980.
                fragment.binding.vEndSide.visibility =
                    if (fragment.binding.scrollContainer.scrollX <
                        (fragment.binding.scrollContainer.getChildAt(
                            fragment.binding.scrollContainer.childCount - 1
                        ) as ViewGroup).getChildAt(
                            (fragment.binding.scrollContainer.getChildAt(fragment.binding.scrollContainer.childCount - 1) as ViewGroup).childCount - 1
                        ).right -
                        fragment.binding.scrollContainer.right - 20
                    )
                        View.VISIBLE
                    else
                        View.GONE
            } else {
                fragment.binding.vEndSide.visibility = View.GONE
            }
        } catch (ignored: Exception) {}
    }
}
