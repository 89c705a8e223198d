package checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Absent unavailable or selected keys give false, but an explicit JSON null gives null, so test
 * them with == true.
 */
data class CheckoutShipmentsShippingTypesInnerModel(
    @Expose
    @SerializedName("id")
    val id: String? = "",

    @Expose
    @SerializedName("name")
    val name: String? = "",

    @Expose
    @SerializedName("date")
    val date: String? = "",

    @Expose
    @SerializedName("price")
    val price: Double? = null,

    @Expose
    @SerializedName("unavailable")
    val unavailable: Boolean? = false,

    @Expose
    @SerializedName("selected")
    val selected: Boolean? = false,

    @Expose
    @SerializedName("value")
    val value: String? = ""
)
