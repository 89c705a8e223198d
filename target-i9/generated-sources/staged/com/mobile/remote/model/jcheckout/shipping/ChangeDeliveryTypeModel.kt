package com.mobile.remote.model.jcheckout.shipping

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeDeliveryTypeModel(

        @SerializedName("title")
        @Expose
        val title: String? = null,

        @SerializedName("cta")
        @Expose
        val cta: String? = null,

        @SerializedName("types")
        @Expose
        val types: List<DeliveryType>? = null,

        val deliveryMethod: String? = null,

        val defaultSelectedShipmentsMap: Map<String, String>? = null
) : Parcelable
