package app.checkout.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin gives a no-arg constructor. Gson uses it and keeps these
 * defaults.
 */
data class Terms (
    @Expose @SerializedName("target") val target: String? = null,
    @Expose @SerializedName("text") val text: String? = null
)
