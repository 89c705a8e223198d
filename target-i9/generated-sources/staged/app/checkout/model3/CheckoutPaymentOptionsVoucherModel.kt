package app.checkout.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * value is a String, while amount and valueConverted are Double. Every field is nullable,
 * including the nested date.
 */
data class CheckoutPaymentOptionsVoucherModel(
    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("code")
    @Expose
    val code: String?,

    @SerializedName("discount_text")
    @Expose
    val discountText: String?,

    @SerializedName("value")
    @Expose
    val value: String?,

    @SerializedName("name")
    @Expose
    val name: String?,

    @SerializedName("amount")
    @Expose
    val amount: Double?,

    @SerializedName("value_converted")
    @Expose
    val valueConverted: Double?,

    @SerializedName("date")
    @Expose
    val date: CheckoutPaymentOptionsVoucherInnerDateModel?,
)
