package app.checkout.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Dates stay as raw strings; nothing here parses or checks their format.
 */
data class CheckoutPaymentOptionsVoucherInnerDateModel(
    @SerializedName("from")
    @Expose
    val from: String?,
    @SerializedName("until")
    @Expose
    val until: String?,
)
