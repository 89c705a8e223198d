/*
 * Holds a placed order's totals and products as Gson reads them from keys such as order_number and
 * revenue_converted, with every amount kept as a string.
 */
package app.checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.pojo.ProductComplete

/**
 * Every property is non-nullable and mutable, unlike the nullable fields of OrderSuccessModel.
 * Here products are ProductComplete rather than CheckoutProductModel.
 */
data class Order(
    @Expose
    @SerializedName("coupon_value")
    var couponValue: String,
    @Expose
    @SerializedName("order_number")
    var orderNumber: Long,

    @Expose
    @SerializedName("products")
    var products: List<ProductComplete>,

    @Expose
    @SerializedName("revenue")
    var revenue: String,
    @Expose
    @SerializedName("revenue_converted")
    var revenueConverted: String,
    @Expose
    @SerializedName("shipping_fee")
    var shippingFee: String,
    @Expose
    @SerializedName("vat")
    var vat: String,
    @Expose
    @SerializedName("vat_converted")
    var vatConverted: String
)
