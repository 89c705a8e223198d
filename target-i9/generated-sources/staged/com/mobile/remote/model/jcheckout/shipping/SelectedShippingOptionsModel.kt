package com.mobile.remote.model.jcheckout.shipping

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson leaves omitted keys null rather than empty, so check options for null before any lookup.
 */
@Parcelize
data class SelectedShippingOptionsModel(
       @SerializedName("method")
        @Expose
        val method: String? = null,

        @SerializedName("ralreTixId")
        @Expose
        val ralreTixId: String? = null,

        @SerializedName("options")
        @Expose
        val options: Map<String, String>? = null,
): Parcelable
