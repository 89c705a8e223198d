package com.mobile.newFramework.objects.inbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key may be missing from the JSON.
 */
data class Attachment(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("img") val image: String?,
    @Expose @SerializedName("tag") val tag: String?
)
