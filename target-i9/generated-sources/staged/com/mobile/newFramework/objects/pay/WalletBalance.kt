package com.mobile.newFramework.objects.pay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "value" maps to balance, which is kept as a String. Both fields default to null.
 */
data class WalletBalance(
        @Expose
        @SerializedName("value")
        var balance: String? = null,
        @Expose
        @SerializedName("label")
        val label: String? = null
) {



}
