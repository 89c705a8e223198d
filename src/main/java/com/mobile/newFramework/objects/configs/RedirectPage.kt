package com.mobile.newFramework.objects.configs

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A page the app shows before sending the user on: its html is shown in RedirectInfoActivity and its
 * link is opened by the page's button. Empty by default, so the activity shows a blank page without
 * the "arg_data" extra.
 */
@Parcelize
data class RedirectPage(
    @SerializedName("html")
    @Expose
    var html: String? = null,

    @SerializedName("link")
    @Expose
    var link: String? = null
) : Parcelable
