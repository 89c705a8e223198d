package com.bririmex.sdk

import com.google.gson.annotations.SerializedName

class JWTValidation {
    /**
     * Filled from the token's exp claim; stays 0 when it is absent.
     */
    @SerializedName("exp")
    var expireTime: Int = 0
}
