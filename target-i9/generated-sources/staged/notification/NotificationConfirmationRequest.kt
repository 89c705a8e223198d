package notification

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationConfirmationRequest(
    @Expose @SerializedName("url") val url: String,
    @Expose @SerializedName("parameters") val parameters: List<DeliveryReceiptParameters>,
) {
    /**
     * Serializes only the parameters, as one flat JSON object, and leaves url out. A repeated key
     * keeps its last value, and an empty list gives "{}".
     */
    fun toJson() : String{
        val parametersJson = JsonObject()
        parameters.forEach {
            parametersJson.addProperty(it.key, it.value)
        }

        return parametersJson.toString()
    }
}
