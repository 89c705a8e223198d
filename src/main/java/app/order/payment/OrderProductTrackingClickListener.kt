/*
 * Forwards a tap to the holder's eventHandler.onTrackingNumberClick with the product sku. It
 * passes null when item or productItem is missing.
 */
package app.order.payment

import android.view.View
import com.mobile.jalrotor.order.details.adapter.viewholders.OrderItemViewHolder

class OrderProductTrackingClickListener(val viewHolder: OrderItemViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        viewHolder.eventHandler.onTrackingNumberClick(viewHolder.item?.productItem?.sku)
    }
}
