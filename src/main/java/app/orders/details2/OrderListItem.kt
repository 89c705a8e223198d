/*
 * Sealed row model for order details. Each subtype fixes a view type (info 0, product 1, payment
 * 2, delivery 3, empty -1) and fills only its matching nullable field in the base class.
 */
package app.orders.details2

import com.mobile.jdomain.model.orders.OrderDeliveryModel
import com.mobile.jdomain.model.orders.OrderInfoModel
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.jdomain.model.orders.OrderPaymentModel

sealed class OrderListItem(
    val viewType: Int,
    val orderInfo: OrderInfoModel? = null,
    val orderItem: OrderItemModel? = null,
    val orderPayment: OrderPaymentModel? = null,
    val orderDelivery: OrderDeliveryModel? = null
) {

    data class InfoItem(val t: OrderInfoModel? = null) :
        OrderListItem(0, orderInfo = t)

    data class ProductItem(val t: OrderItemModel? = null) :
        OrderListItem(1, orderItem = t)

    data class PaymentItem(val t: OrderPaymentModel? = null) :
        OrderListItem(2, orderPayment = t)

    data class DeliveryItem(val t: OrderDeliveryModel? = null) :
        OrderListItem(3, orderDelivery = t)

    /**
     * Singleton with every model field null, tagged with view type -1.
     */
    object EmptyItem : OrderListItem(-1)
}
