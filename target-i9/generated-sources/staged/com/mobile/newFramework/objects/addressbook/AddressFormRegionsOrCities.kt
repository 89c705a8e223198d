package com.mobile.newFramework.objects.addressbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Object class used as result for address form cities or regions
 */

data class AddressFormRegionsOrCities(
    @Expose @SerializedName("value") val value: String? = "",
    @Expose @SerializedName("text") val text: String? = "",
    @Expose @SerializedName("default") val default: Boolean? = false
)
