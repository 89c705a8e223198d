package com.mobile.newFramework.objects.addressbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field describes one form input and is null when the response omits it. Some names differ
 * from their keys: phone1, phone2, prefix1, prefix2, zipcode, region and city.
 */
data class AddressForm(
    @Expose
    @SerializedName("set_as_default")
    val setAsDefault: AddressFormBooleanValueObject? = null,
    @Expose
    @SerializedName("first_name")
    val firstName: AddressFormObject? = null,
    @Expose
    @SerializedName("last_name")
    val lastName: AddressFormObject? = null,
    @Expose
    @SerializedName("address_1")
    val address1: AddressFormObject? = null,
    @Expose
    @SerializedName("address_2")
    val address2: AddressFormObject? = null,
    @Expose
    @SerializedName("phone")
    val phone1: AddressFormObject? = null,
    @Expose
    @SerializedName("additional_phone")
    val phone2: AddressFormObject? = null,
    @Expose
    @SerializedName("phone_prefix")
    val prefix1: AddressFormObject? = null,
    @Expose
    @SerializedName("additional_phone_prefix")
    val prefix2: AddressFormObject? = null,
    @Expose
    @SerializedName("postcode")
    val zipcode: AddressFormObject? = null,
    @Expose
    @SerializedName("region_id")
    val region: AddressFormObject? = null,
    @Expose
    @SerializedName("city_id")
    val city: AddressFormObject? = null
)
