package com.mobile.newFramework.objects.tallanex

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TallaNexRemote(
    @Expose
    @SerializedName("cta")
    val cta: String,
    @Expose
    @SerializedName("is_active")
    var isActive: Boolean,
    @Expose
    @SerializedName("sub_title")
    val subTitle: String,
    @Expose
    @SerializedName("target")
    val target: String,
    @Expose
    @SerializedName("text")
    val text: String,
    @Expose
    @SerializedName("title")
    val title: String
)
