package app.checkout.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One labelled discount entry in the cart's list; both fields are nullable.
 */
data class PaymentOptionsDiscountModel(
    @SerializedName("label")
    @Expose
    val label: String?,
    @SerializedName("value")
    @Expose
    val value: Double?,
)
