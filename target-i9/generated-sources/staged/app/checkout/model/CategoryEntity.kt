package app.checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryEntity(
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("url_key")
    @Expose
    val urlKey: String? = null
)
