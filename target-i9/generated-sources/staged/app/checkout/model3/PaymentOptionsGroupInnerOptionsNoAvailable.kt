package app.checkout.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Title and description that explain why a payment option cannot be chosen. Both may be null.
 */
data class PaymentOptionsGroupInnerOptionsNoAvailable (
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("description") val description: String?
)
