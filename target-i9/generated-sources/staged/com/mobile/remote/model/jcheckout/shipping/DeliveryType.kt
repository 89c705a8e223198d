package com.mobile.remote.model.jcheckout.shipping

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills fields without running this constructor, so defaults are not applied and a response
 * lacking "id" leaves it null despite its type. selected, value and unavailable are var and can be
 * changed in place.
 */
@Parcelize
data class DeliveryType(

        @SerializedName("id")
        @Expose
        val id: String,

        @SerializedName("name")
        @Expose
        val name: String? = null,

        @SerializedName("delivery_label")
        @Expose
        val deliveryLabel: String? = null,

        @SerializedName("delivery_date")
        @Expose
        val deliveryDate: String? = null,

        @SerializedName("price")
        @Expose
        val price: Double? = null,

        @SerializedName("free_text")
        @Expose
        val freeText: String? = null,

        @SerializedName("unavailable_info")
        @Expose
        val unavailableInfo: UnavailableInfo? = null,

        @SerializedName("selected")
        @Expose
        var selected: Boolean? = null,

        @SerializedName("value")
        @Expose
        var value: String? = null,

        @SerializedName("unavailable")
        @Expose
        var unavailable: Boolean? = null
) : Parcelable
