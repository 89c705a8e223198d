package app.checkout.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.common.WidgetProduct

/**
 * Gson fills this from the "cart" object. The key "customs_fee" maps to internationalCustomsFee.
 * The voucher here is PaymentOptionsVoucherModel, not the type used in the response's voucher
 * list.
 */
data class CheckoutPaymentOptionsCartModel(
    @SerializedName("count")
    @Expose
    val count: Int?,
    @SerializedName("total")
    @Expose
    val total: Double?,
    @SerializedName("total_converted")
    @Expose
    val totalConverted: Double?,
    @SerializedName("sub_total")
    @Expose
    val subTotal: Double?,
    @SerializedName("sub_total_converted")
    @Expose
    val subTotalConverted: Double?,
    @SerializedName("shipping_fee")
    @Expose
    val shippingFee: Double?,
    @SerializedName("discounts")
    @Expose
    val discounts: List<PaymentOptionsDiscountModel>?,
    @SerializedName("customs_fee")
    @Expose
    val internationalCustomsFee: Double?,
    @SerializedName("voucher")
    @Expose
    val voucher: PaymentOptionsVoucherModel?,
    @SerializedName("products")
    @Expose
    val products: List<WidgetProduct>?,
)
