package com.mobile.newFramework.objects.addressbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Object class used as result for address form fields
 */

data class AddressFormObject(
    val label: String? = null,
    val value: String? = null,
    @Expose @SerializedName("placeholder") val placeHolder: String? = null,
    @Expose @SerializedName("error_message") val errorMessage: String? = null,
    val required: Boolean? = null,
    val options: List<DropdownFormObject>? = null
)
