package com.mobile.newFramework.objects.addresses.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Used for both region and city; label may be null.
 */
data class AddressesRegionAndCityModel(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("label") val label: String?
)
