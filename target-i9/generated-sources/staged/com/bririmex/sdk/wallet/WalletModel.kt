package com.bririmex.sdk.wallet

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.SerializedName

/**
 * id keeps 0 unless the JSON sets it, so every wallet parsed without an id uses key 0.
 */
@Entity(tableName = "wallet", indices = [Index(value = ["id"], unique = true)])
class WalletModel {

    @PrimaryKey
    var id: Int = 0

    @SerializedName("totalBalance")
    @TypeConverters(WalletBalanceConverter::class)
    lateinit var mTotalBalance: TotalBalance

    @SerializedName("accounts")
    @TypeConverters(WalletAccountConverter::class)
    lateinit var mAccounts: ArrayList<Account>

    /**
     * Expiry time in epoch seconds. saveCallResult overwrites whatever the server sent.
     */
    @SerializedName("expire_time")
    var expireTime: Long = 0L

}
