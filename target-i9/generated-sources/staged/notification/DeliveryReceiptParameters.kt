package notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One key/value pair that becomes a single property of the confirmation JSON.
 */
data class DeliveryReceiptParameters(
    @Expose @SerializedName("key") val key: String,
    @Expose @SerializedName("value") val value: String
)
