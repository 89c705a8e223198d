package com.mobile.newFramework.objects.addressbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One address-book entry. phoneNumber comes from the "phone" key, and region and city share one
 * model type.
 */
data class Address(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("phone")
    val phoneNumber: String,
    @Expose
    @SerializedName("address")
    val address: String,
    @Expose
    @SerializedName("region")
    val region: AddressesRegionAndCityModel,
    @Expose
    @SerializedName("city")
    val city: AddressesRegionAndCityModel? = null,
    @Expose
    @SerializedName("default")
    val default: Boolean,
    @Expose
    @SerializedName("is_deletable")
    val isDeletable: Boolean = false
)
