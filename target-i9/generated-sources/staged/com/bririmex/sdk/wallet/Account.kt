package com.bririmex.sdk.wallet

import com.google.gson.annotations.SerializedName

/**
 * The "value" key keeps its default of 1f when absent from the JSON. The lateinit fields stay
 * unset when their keys are absent.
 */
class Account {

    @SerializedName("currency")
    lateinit var mAccountCurrenct: String

    @SerializedName("value")
    var mAccountValue: Float = 1f

    @SerializedName("name")
    lateinit var mAccountName: String
}
