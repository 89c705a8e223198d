package pickupmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A pickup station of the new checkout: where it is, when it opens, how one pays there and what
 * delivery to it costs. isSelected is the customer's current choice and changes as the list is
 * tapped.
 */
data class PickupStation(
    @Expose @SerializedName("id") val id: Long? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("address") val address: String? = null,
    @Expose @SerializedName("city") val city: String? = null,
    @Expose @SerializedName("place") val place: String? = null,
    @Expose @SerializedName("opening_hours") val openingHours: String? = null,
    @Expose @SerializedName("payments") val payments: String? = null,
    @Expose @SerializedName("shipping_fee") val shippingFee: String? = null,
    @Expose @SerializedName("shipping_fee_value") val shippingFeeValue: Double? = null,
    @Expose @SerializedName("city_id") val cityId: Int? = null,
    @Expose @SerializedName("region_id") val regionId: Int? = null,
    @Expose @SerializedName("selected") var isSelected: Boolean = false,
)
