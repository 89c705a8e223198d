package app.checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Uses the same JSON keys as Order plus orders_count. Every field is nullable, so callers must
 * handle absent keys. Products parse as CheckoutProductModel instead of ProductComplete.
 */
data class OrderSuccessModel(
        @Expose
        @SerializedName("coupon_value")
        var couponValue: String?,
        @Expose
        @SerializedName("order_number")
        var orderNumber: Long?,

        @Expose
        @SerializedName("products")
        var products: List<CheckoutProductModel>?,

        @Expose
        @SerializedName("revenue")
        var revenue: String?,
        @Expose
        @SerializedName("revenue_converted")
        var revenueConverted: String?,
        @Expose
        @SerializedName("shipping_fee")
        var shippingFee: String?,
        @Expose
        @SerializedName("vat")
        var vat: String?,
        @Expose
        @SerializedName("vat_converted")
        var vatConverted: String?,

        @Expose
        @SerializedName("orders_count")
        var ordersCount: Int?
)
