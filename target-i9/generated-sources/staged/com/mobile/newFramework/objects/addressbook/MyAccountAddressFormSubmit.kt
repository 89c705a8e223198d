package com.mobile.newFramework.objects.addressbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults are null rather than empty strings, so any field left unset is null; with Gson's
 * default settings such fields are left out of the serialized body.
 */
class MyAccountAddressFormSubmit(
    @SerializedName("first_name")
    @Expose
    private val firstName: String? = null,

    @SerializedName("last_name")
    @Expose
    private val lastName: String? = null,

    @SerializedName("phone_prefix")
    @Expose
    private val phonePrefix: String? = null,

    @SerializedName("phone")
    @Expose
    private val phone: String? = null,

    @SerializedName("additional_phone_prefix")
    @Expose
    private val additionalPhonePrefix: String? = null,

    @SerializedName("additional_phone")
    @Expose
    private val additionalPhone: String? = null,

    @SerializedName("address1")
    @Expose
    private val address1: String? = null,

    @SerializedName("address2")
    @Expose
    private val address2: String? = null,

    @SerializedName("city_id")
    @Expose
    private val cityId: String? = null,

    @SerializedName("region_id")
    @Expose
    private val regionId: String? = null,

    @SerializedName("post_code")
    @Expose
    private val postCode: String? = null,

    @SerializedName("set_as_default")
    @Expose
    private val setAsDefault: Boolean? = null
) {
    /**
     * setAsDefault is the only non-String value and is written as a JSON boolean.
     */
    fun getFirstName() = firstName

    fun getLastName() = lastName

    fun getPhonePrefix() = phonePrefix

    fun getPhone() = phone

    fun getAdditionalPhonePrefix() = additionalPhonePrefix

    fun getAdditionalPhone() = additionalPhone

    fun getAddress1() = address1

    fun getAddress2() = address2

    fun getCityId() = cityId

    fun getRegionId() = regionId

    fun getPostCode() = postCode

    fun getSetAsDefault() = setAsDefault
}
