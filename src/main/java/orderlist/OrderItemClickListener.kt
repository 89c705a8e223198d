/*
 * Callback that receives the order item behind a tapped row.
 */
package orderlist

import com.mobile.jdomain.model.orders.OrderItemModel

interface OrderItemClickListener {
    fun onOrderItemClick(orderItem: OrderItemModel)
}
