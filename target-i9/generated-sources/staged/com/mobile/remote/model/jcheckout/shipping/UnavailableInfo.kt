package com.mobile.remote.model.jcheckout.shipping

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnavailableInfo(
        @SerializedName("title")
        @Expose
        val title: String? = null,

        val deliveryOptionExpressDisabledForPackage: String? = null,

        val deliveryOptionEconomyDisabledForPackage: String? = null,

        val deliveryOptionStandardDisabledForPackage: String? = null
) : Parcelable
