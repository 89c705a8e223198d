/*
 * When run, jumps the activity's main recycler view to a given position, without animation.
 */
package gallery

import com.mobile.products.gallery.ProductGalleryActivity

class ScrollToPositionRunnable(
    val activity: ProductGalleryActivity,
    val position: Int,
): Runnable {

    override fun run() {
        activity.binding.recyclerView.scrollToPosition(position)
    }

}
