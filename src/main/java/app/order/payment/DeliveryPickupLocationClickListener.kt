/*
 * Forwards taps on the see-location link to the holder's eventHandler.onLocationClick, ignoring
 * the clicked view.
 */
package app.order.payment

import android.view.View

class DeliveryPickupLocationClickListener(val holder: DeliveryInfoViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.eventHandler.onLocationClick()
    }
}
