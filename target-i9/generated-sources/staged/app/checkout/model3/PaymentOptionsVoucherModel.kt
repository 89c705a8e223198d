package app.checkout.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A voucher amount as sent (value), its converted amount (value_converted), and its code.
 */
data class PaymentOptionsVoucherModel (
    @Expose @SerializedName("value") val value: Double?,
    @Expose @SerializedName("value_converted") val valueConverted: Double?,
    @Expose @SerializedName("code") val code: String?
)
