/*
 * Lists the callbacks the order detail rows raise on taps. Holders and click listeners keep one
 * implementation and pass it the tapped value, which may be null.
 */
package app.order.payment

import com.mobile.jdomain.model.orders.OrderActionModel
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.jdomain.model.orders.OrderProductItemModel

interface OrderDetailsActions {
    fun onActionClick(actionType: OrderActionModel?, value: String?)
    fun onOrderIdClick(orderId: Long?)
    fun onLocationClick()
    fun onItemClick(item: OrderItemModel?)
    fun onTrackingNumberClick(trackingNumber: String?)
    fun onLinkClick(url: String?)
    fun onProductActionClick(product: OrderProductItemModel?, url: String?)
}
