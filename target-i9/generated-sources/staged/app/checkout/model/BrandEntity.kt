package app.checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson maps url_key to urlKey, and absent fields stay null.
 */
data class BrandEntity(
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("url_key")
    @Expose
    val urlKey: String? = null
)
