package com.mobile.newFramework.objects.addressbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Object class used as result for addresses region/city info
 */

data class AddressesRegionAndCityModel(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("label") val label: String
)
