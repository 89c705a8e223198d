package com.mobile.newFramework.objects.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchTips {

    /**
     * Gson fills this from "text"; it stays null when absent.
     */
    @SerializedName("text")
    @Expose
    var searchTips: String? = null
}
