/*
 * Bundles the address form's response: page format, translations, prefilled values, phone
 * prefixes, region and city options, plus flags enabling post code and set-as-default.
 */
package com.mobile.newFramework.objects.addressbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat

/**
 * Every member has a default, so a missing key yields null objects and false flags; a JSON null
 * can still leave a flag null.
 */
data class MyAccountAddressForm(
    @SerializedName("page")
    @Expose
    val pageFormat: PageFormat? = null,

    @SerializedName("translations")
    @Expose
    val translations: CreateAddressesTranslations? = null,

    @SerializedName("fieldValues")
    @Expose
    val fieldValues: AddressFormFieldValues? = null,

    @SerializedName("phone_prefixes")
    @Expose
    val phonePrefixes: List<AddressFormPhonePrefix>? = null,

    @SerializedName("regions")
    @Expose
    val regions: List<AddressFormRegionsOrCities>? = null,

    @SerializedName("cities")
    @Expose
    val cities: List<AddressFormRegionsOrCities>? = null,

    @SerializedName("postcode_enabled")
    @Expose
    val postCodeEnabled: Boolean? = false,

    @SerializedName("set_as_default_enabled")
    @Expose
    val setAsDefaultEnabled: Boolean? = false
)
