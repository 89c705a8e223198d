package checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "checkout" block of cart and checkout responses: where the checkout goes next (a step, or
 * "cart" to send the user back with errorMessage), and, after an order attempt, the action to take
 * with its message and the address it concerns.
 */
data class CheckoutData(
    @Expose @SerializedName("next_step") val nextStep: String? = null,
    @Expose @SerializedName("redirect") val redirect: Boolean = false,
    @Expose @SerializedName("error_message") val errorMessage: String? = null,
    @Expose @SerializedName("action") val action: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("address_info") val addressInfo: AddressInfo? = null
) {
    data class AddressInfo(@Expose @SerializedName("address_id") val addressId: Int? = null)
}
