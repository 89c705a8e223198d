/*
 * When run, animates the activity's horizontal list to a given position; it is meant to be posted
 * with a delay.
 */
package gallery

import com.mobile.products.gallery.ProductGalleryActivity

class SmoothScrollRunnable(
    val activity: ProductGalleryActivity,
    val position: Int,
): Runnable {

    override fun run() {
        activity.binding.horizontalList.smoothScrollToPosition(position)
    }
}
