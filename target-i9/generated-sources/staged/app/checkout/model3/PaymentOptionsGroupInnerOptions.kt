package app.checkout.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields from JSON. Every field is nullable because any key may be absent. The
 * key "termsText" is camelCase, unlike the snake_case keys around it.
 */
data class PaymentOptionsGroupInnerOptions (
    @Expose @SerializedName("id") val id: Int?,
    @Expose @SerializedName("image_url") val imgUrl: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("promotion_badge") val promotionBadge: String?,
    @Expose @SerializedName("details") val details: String?,
    @Expose @SerializedName("payment_network_image_url") val paymentNetworkImageUrl: String?,
    @Expose @SerializedName("unavailable") val unAvailable: PaymentOptionsGroupInnerOptionsNoAvailable?,
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("selected") val selected: Boolean?,
    @Expose @SerializedName("termsText") val termsText: String?,
    @Expose @SerializedName("terms") val terms: Terms?
)
