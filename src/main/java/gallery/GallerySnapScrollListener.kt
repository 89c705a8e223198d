/*
 * Keeps the gallery view model and the thumbnail strip in step with the page the snap helper
 * settles on. While isPendingScroll is set, scroll events only wait for the snapped position to
 * reach currentPosition. Otherwise, a new snapped position updates the indicator and the adapter
 * selection, then schedules a smooth scroll of the horizontal list after 200 ms.
 */
package gallery

import androidx.recyclerview.widget.RecyclerView
import com.mobile.products.gallery.ProductGalleryActivity

class GallerySnapScrollListener(val activity: ProductGalleryActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        val snapView = layoutManager?.let { activity.snapHelper.findSnapView(it) }
        // With no layout manager or snap view this is NO_POSITION, which differs from
        // currentPosition and so is stored like any other change.
        val newPosition = if (layoutManager != null && snapView != null) layoutManager.getPosition(snapView) else RecyclerView.NO_POSITION

        val vModel = activity.viewModel

        if (vModel.isPendingScroll) {
            if (newPosition == vModel.currentPosition) {
                // Animation finished
                vModel.isPendingScroll = false
            }
        } else {
            if (vModel.currentPosition != newPosition) {
                vModel.currentPosition = newPosition
                vModel.currentPosition = newPosition
                vModel.updateIndicator()
                activity.pagerAdapter?.selectedPosition = newPosition
                // Redraws the whole adapter so that both the old and the new selection refresh.
                activity.pagerAdapter?.notifyDataSetChanged()
                activity.binding.horizontalList.postDelayed(SmoothScrollRunnable(
                    activity,
                    newPosition,
                ), 200)
            }
        }
    }

}
