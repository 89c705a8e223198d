package com.mobile.newFramework.objects.addresses.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON keys select_address and default_address fill these two non-null labels.
 */
data class SelectAddressesTranslations(
    @Expose @SerializedName("select_address") val selectAddress: String,
    @Expose @SerializedName("default_address") val defaultAddress: String
    )
