/*
 * Selects a thumbnail by storing its position before calling the gallery's clickListener and
 * redrawing this item's border. notifyDataSetChanged then rebinds every row, so the old selection
 * loses its border.
 */
package app.adapters

import android.view.View

class ThumbnailClickListener(
    private val adapter: GalleryAdapter,
    private val position: Int,
    private val holder: GalleryAdapter.ImageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedPosition = position
        adapter.clickListener.onClick(v)
        adapter.updateSelectionBorder(holder, position)
        adapter.notifyDataSetChanged()
    }
}
