package com.mobile.newFramework.objects.addresses.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only selected is mutable, so the selection can be toggled in place; JSON key "phone" maps to
 * phoneNumber.
 */
data class Address(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("phone") val phoneNumber: String?,
    @Expose @SerializedName("address") val address: String,
    @Expose @SerializedName("region") val region: AddressesRegionAndCityModel?,
    @Expose @SerializedName("city") val city: AddressesRegionAndCityModel?,
    @Expose @SerializedName("default") val default: Boolean,
    @Expose @SerializedName("selected") var selected: Boolean
)
