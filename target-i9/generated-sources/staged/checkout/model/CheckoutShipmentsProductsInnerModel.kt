package checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * quantity arrives as a string, so parse it before any arithmetic.
 */
data class CheckoutShipmentsProductsInnerModel(
    @Expose
    @SerializedName("image")
    val image: String? = null,

    @Expose
    @SerializedName("combined_name")
    val combined_name: String? = null,

    @Expose
    @SerializedName("quantity")
    val quantity: String? = null
)
