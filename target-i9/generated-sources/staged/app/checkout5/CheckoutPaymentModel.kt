package app.checkout5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * id falls back to 0 when the key is absent, but becomes null if the JSON sends null.
 */
data class CheckoutPaymentModel(
    @Expose @SerializedName("id") val id: Int? = 0,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("promotion_badge") val promotionBadge: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("image_url") val imgUrl: String? = null,
)
