package com.mobile.newFramework.objects.addressbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddressFormBooleanValueObject(
    val label: String? = null,
    val value: Boolean? = null,
    @Expose
    @SerializedName("error_message")
    val errorMessage: String? = null,
    val required: Boolean? = null
)
