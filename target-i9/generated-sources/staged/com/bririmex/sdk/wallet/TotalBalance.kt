package com.bririmex.sdk.wallet

import com.google.gson.annotations.SerializedName

class TotalBalance {

    @SerializedName("currency")
    lateinit var mTotalCurrenct: String

    /**
     * Held as text, unlike Account.mAccountValue, which is a Float.
     */
    @SerializedName("value")
    lateinit var mTotalValue: String

}
