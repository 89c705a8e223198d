package checkoutmodel

import checkout.CheckoutData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.remote.model.jcheckout.createOrder.CheckoutPaymentCreateOrderModel

/**
 * The answer to placing an order (checkout/order/): the new order's number, the provider page to
 * open when the payment is made outside the app, and the checkout block that says what comes next
 * ("success", "external_payment", "cart", "payment", "shipping", an address step ...).
 */
data class CartWidgetUpdater(
    @Expose @SerializedName("order_id") val orderId: Long? = null,
    @Expose @SerializedName("payment") val createOrderModel: CheckoutPaymentCreateOrderModel? = null,
    @Expose @SerializedName("checkout") val checkoutData: CheckoutData? = null
)
