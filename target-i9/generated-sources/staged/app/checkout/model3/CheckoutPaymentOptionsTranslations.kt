package app.checkout.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckoutPaymentOptionsTranslations(
    @SerializedName("select_payment")
    @Expose
    val selectPayment: String,

    @SerializedName("payment_method")
    @Expose
    val paymentMethod: String,

    @SerializedName("cash")
    @Expose
    val cash: String,

    @SerializedName("cards")
    @Expose
    val cards: String,

    @SerializedName("mobile_money")
    @Expose
    val mobile_money: String,

    @SerializedName("payment_is_disabled")
    @Expose
    val paymentIsDisabled: String,

    @SerializedName("account_not_privileged")
    @Expose
    val accountNotPrivileged: String,

    @SerializedName("we_accept")
    @Expose
    val weAccept: String,

    @SerializedName("powered_by")
    @Expose
    val poweredBy: String,

    @SerializedName("shipping_fees")
    @Expose
    val shippingFees: String,

    @SerializedName("items_total")
    @Expose
    val itemsTotal: String,

    @SerializedName("voucher")
    @Expose
    val voucher: String,

    @SerializedName("text_from")
    @Expose
    val textFrom: String,

    @SerializedName("text_until")
    @Expose
    val textUntil: String,

    @SerializedName("status_text")
    @Expose
    val statusText: String,

    @SerializedName("apply")
    @Expose
    val apply: String,

    @SerializedName("store_credit")
    @Expose
    val storeCredit: String,

    @SerializedName("coupon")
    @Expose
    val coupon: String,

    @SerializedName("voucher_codes")
    @Expose
    val voucherCodes: String,

    @SerializedName("vouchers_to_use")
    @Expose
    val vouchersToUse: String,

    @SerializedName("enter_code_here")
    @Expose
    val enterCodeHere: String,

    @SerializedName("see_all")
    @Expose
    val seeAll: String,

    @SerializedName("remove")
    @Expose
    val remove: String,

    @SerializedName("sub_total")
    @Expose
    val subTotal: String,

    @SerializedName("cart_summary")
    @Expose
    val cartSummary: String,

    @SerializedName("international_customs_fee")
    @Expose
    val internationalCustomsFee: String?,

    @SerializedName("details")
    @Expose
    val details: String?,

    @SerializedName("confirm_payment_method")
    @Expose
    val confirmPaymentMethod: String?,

    )
