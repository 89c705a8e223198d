package com.bririmex.sdk.wallet

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WalletBalanceConverter {

    private val gson = Gson()
    @TypeConverter
    fun stringToWalletBalanceList(balance: String?): TotalBalance {
        return if (balance == null) {
            TotalBalance()
        } else {
            val totalBalanceType = object : TypeToken<TotalBalance>() {}.type
            gson.fromJson<TotalBalance>(balance, totalBalanceType)
        }
    }

    @TypeConverter
    fun walletBalanceToString(totalBalance: TotalBalance?): String {
        return if (totalBalance != null) gson.toJson(totalBalance) else ""
    }
}
