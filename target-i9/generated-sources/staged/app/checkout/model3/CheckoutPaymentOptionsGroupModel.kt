package app.checkout.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One titled group of options; either field may be absent from the JSON.
 */
data class CheckoutPaymentOptionsGroupModel(
    @SerializedName("group_title")
    @Expose
    val groupTitle: String?,

    @SerializedName("payment_options")
    @Expose
    val paymentOptions: List<PaymentOptionsGroupInnerOptions>?
)
