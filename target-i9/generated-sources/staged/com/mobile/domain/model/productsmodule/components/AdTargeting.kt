package com.mobile.domain.model.productsmodule.components

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson maps JSON "key" and "values"; Kotlin declares both non-null.
 */
@Parcelize
data class AdTargeting(
    @SerializedName("key")
    @Expose
    val key: String,
    @SerializedName("values")
    @Expose
    val values: ArrayList<String>
) : Parcelable
