package checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave name empty and total_followers zero instead of null.
 */
data class CheckoutShipmentsSellerEntityInnerModel(
    @Expose
    @SerializedName("name")
    val name: String? = "",

    @Expose
    @SerializedName("total_followers")
    val total_followers: Int? = 0
)
