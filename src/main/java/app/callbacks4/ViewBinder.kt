/*
 * Single-method contract receiving slider binding state: a flag, optional lifecycle, position,
 * absolute index, selection and snapped size.
 */
package app.callbacks4

import androidx.lifecycle.Lifecycle
import app.slider.AbsolutePosition

interface ViewBinder {
    fun bind(
        listener: Boolean,
        lifecycle: Lifecycle?,
        position: Int,
        index: AbsolutePosition,
        isSelected: Boolean,
        snappedItemSize: Int
    )
}
