package com.mobile.newFramework.objects.addressbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Object class used as result for address form fields values
 */

data class AddressFormFieldValues(
    @Expose @SerializedName("first_name") val firstName: String? = "",
    @Expose @SerializedName("last_name") val lastName: String? = "",
    @Expose @SerializedName("phone_prefix") val phonePrefix: String? = "",
    @Expose @SerializedName("phone") val phone: String? = "",
    @Expose @SerializedName("set_as_default") val setAsDefault: Boolean? = false,
    @Expose @SerializedName("address1") val address1: String? = "",
    @Expose @SerializedName("address2") val address2: String? = "",
    @Expose @SerializedName("region_id") val regionId: Int? = null,
    @Expose @SerializedName("city_id") val cityId: Int? = null,
    @Expose @SerializedName("post_code") val postCode: String? = "",
    @Expose @SerializedName("additional_phone_prefix") val additionalPhonePrefix: String? = "",
    @Expose @SerializedName("additional_phone") val additionalPhone: String? = ""
)
