/*
 * Runs once after a product row is laid out: if the name text is ellipsized, it switches that text
 * to first-strong direction, then unregisters itself so later layouts skip it.
 */
package app.checkout.shipment

import android.view.View
import android.view.ViewTreeObserver

import app.ui.util.isEllipsized

internal class TextDirectionListener(
    private val viewHolder: ShipmentProductViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

        // Ellipsized names take their direction from their first strong character
        if (viewHolder.binding.titleText.isEllipsized) {
            viewHolder.binding.titleText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG)
        }
        viewHolder.binding.titleText.viewTreeObserver.removeOnGlobalLayoutListener(
            this
        )
    }
}
