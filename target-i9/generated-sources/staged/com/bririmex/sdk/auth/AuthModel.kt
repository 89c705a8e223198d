package com.bririmex.sdk.auth

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Every model the repository saves keeps the default id 0, so auth is stored under one key.
 */
@Entity(tableName = "auth", indices = [Index(value = ["id"], unique = true)])
class AuthModel {
    @SerializedName("token")
    lateinit var token: String

    @PrimaryKey
    var id = 0

    @SerializedName("jsc")
    lateinit var jsc: String

    /**
     * Seconds since the epoch, compared with the current time in milliseconds divided by 1000.
     */
    @SerializedName("expire_time")
    var expireTime:Int = 0

    @SerializedName("countryCode")
    lateinit var countryCode: String
}
