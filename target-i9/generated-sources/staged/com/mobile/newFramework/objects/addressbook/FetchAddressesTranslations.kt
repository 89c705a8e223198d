package com.mobile.newFramework.objects.addressbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class to hold the Translations for addresses
 */
class FetchAddressesTranslations(
    @SerializedName("title")
    @Expose
    private val selectAddress: String? = "",

    @SerializedName("is_default_text")
    @Expose
    private val defaultAddress: String? = "",

    @SerializedName("make_default_cta")
    @Expose
    private val makeDefault: String? = "",

    @SerializedName("new_cta")
    @Expose
    private val createNewAddress: String? = "",

    @SerializedName("delete_dialog_title")
    @Expose
    private val deleteDialogTitle: String? = "",

    @SerializedName("delete_dialog_text")
    @Expose
    private val deleteDialogText: String? = "",

    @SerializedName("delete_cta")
    @Expose
    private val deleteDialogCTA: String? = "",

    @SerializedName("empty_address_title")
    @Expose
    private val emptyAddressTitle: String? = "",

    @SerializedName("empty_address_description")
    @Expose
    private val emptyAddressDescription: String? = "",

    @SerializedName("empty_address_cta")
    @Expose
    private val emptyAddressCTA: String? = ""

) {


    /**
     * getSelectAddress returns the text under the "title" key. A key absent from the response
     * keeps the empty-string default, but an explicit JSON null comes through as null, so callers
     * still need a null check on every getter.
     */
    fun getSelectAddress() = selectAddress

    fun getDefaultAddress() = defaultAddress

    fun getMakeDefault() = makeDefault

    fun getCreateNewAddress() = createNewAddress

    fun getDeleteDialogTitle() = deleteDialogTitle

    fun getDeleteDialogText() = deleteDialogText

    fun getDeleteDialogCTA() = deleteDialogCTA

    fun getEmptyAddressTitle() = emptyAddressTitle

    fun getEmptyAddressDescription() = emptyAddressDescription

    fun getEmptyAddressCTA() = emptyAddressCTA

}
