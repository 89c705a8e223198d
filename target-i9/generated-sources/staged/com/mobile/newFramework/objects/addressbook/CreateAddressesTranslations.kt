package com.mobile.newFramework.objects.addressbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * class to hold the Translations for the address create field
 */
class CreateAddressesTranslations(
    @SerializedName("save_address")
    @Expose
    private val createAddress: String? = "",

    @SerializedName("submit_cta")
    @Expose
    private val submitCta: String? = "",

    @SerializedName("first_name")
    @Expose
    private val firstName: String? = "",

    @SerializedName("last_name")
    @Expose
    private val lastName: String? = "",

    @SerializedName("address1")
    @Expose
    private val address1: String? = "",

    @SerializedName("address2")
    @Expose
    private val address2: String? = "",

    @SerializedName("set_as_default")
    @Expose
    private val setAsDefault: String? = "",

    @SerializedName("phone_prefix")
    @Expose
    private val phonePrefix: String? = "",

    @SerializedName("phone")
    @Expose
    private val phone: String? = "",

    @SerializedName("additional_phone_prefix")
    @Expose
    private val additionalPhonePrefix: String? = "",

    @SerializedName("additional_phone")
    @Expose
    private val additionalPhone: String? = "",

    @SerializedName("region_id")
    @Expose
    private val regionId: String? = "",

    @SerializedName("city_id")
    @Expose
    private val cityId: String? = "",

    @SerializedName("post_code")
    @Expose
    private val postCode: String? = "",

    @SerializedName("please_select")
    @Expose
    private val pleaseSelect: String? = ""
) {


    /**
     * Properties stay private, so these functions are the only accessors; a public val would
     * generate a getter with the same JVM name and clash. Every parameter has a default, so Gson
     * can build the object through the no-arg constructor: a missing key keeps the empty string,
     * while an explicit JSON null still comes through as null.
     */
    fun getCreateAddress() = createAddress

    fun getSubmitCta() = submitCta

    fun getFirstName() = firstName

    fun getLastName() = lastName

    fun getAddress1() = address1

    fun getAddress2() = address2

    fun getSetAsDefault() = setAsDefault

    fun getPhonePrefix() = phonePrefix

    fun getPhone() = phone

    fun getAdditionalPhonePrefix() = additionalPhonePrefix

    fun getAdditionalPhone() = additionalPhone

    fun getRegionId() = regionId

    fun getCityId() = cityId

    fun getPostCode() = postCode

    fun getPleaseSelect() = pleaseSelect

}
