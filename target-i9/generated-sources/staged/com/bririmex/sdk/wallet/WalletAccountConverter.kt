package com.bririmex.sdk.wallet

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WalletAccountConverter {
    private val gson = Gson()
    @TypeConverter
    fun stringToWalletAccountList(paymentOrderDetail: String?): ArrayList<Account> {
        return if (paymentOrderDetail == null || paymentOrderDetail.length == 0) {
            ArrayList()
        } else {
            val listType = object : TypeToken<List<Account>>() {}.type
            gson.fromJson<ArrayList<Account>>(paymentOrderDetail, listType)
        }
    }

    @TypeConverter
    fun walletAccountListToString(paymentOrderDetail: ArrayList<Account>?): String {
        // A null list is stored as "", which stringToWalletAccountList turns back into an empty
        // list.
        return if (paymentOrderDetail != null) gson.toJson(paymentOrderDetail) else ""
    }
}
