package com.bririmex.sdk.wallet

import android.app.Application

import androidx.lifecycle.LiveData

import com.bririmex.sdk.ApiResponse
import com.bririmex.sdk.AppExecutors
import com.bririmex.sdk.BririMexDatabase
import com.bririmex.sdk.BririMexResource
import com.bririmex.sdk.NetworkBoundResource
import com.bririmex.sdk.NetworkManager

class WalletRepository(application: Application) {

     private val walletDao: IWalletDao by lazy {
        BririMexDatabase.getDatabase(application).walletDao()
    }

    private val executor = AppExecutors.instance

    /**
     * exp is in epoch seconds. An entry counts as expired only once the current second is strictly
     * past it.
     */
    private fun checkExpire(exp: Long): Boolean {

        val currentTime: Long = System.currentTimeMillis() / 1000

        return currentTime > exp
    }


    fun loadWallet(token: String): LiveData<BririMexResource<WalletModel>> {
        return object : NetworkBoundResource<WalletModel, WalletModel>(executor) {

            override fun loadFromDb(): LiveData<WalletModel> {
                val data = walletDao.loadWallet()
                return data
            }

            override fun createCall(): LiveData<ApiResponse<WalletModel>> {
                // The auth token is sent as a Bearer Authorization header.
                return NetworkManager.payService.getWallet("Bearer $token")
            }

            override fun shouldFetch(data: WalletModel?): Boolean {
                // Hits the network when nothing is cached or the cached row has expired.
                return data == null || checkExpire(data.expireTime)
            }

            override fun saveCallResult(item: WalletModel) {
                // The cache lifetime is 60 seconds. A wallet saved at 1000 expires at 1060 and is
                // reused until the clock passes 1060.
                item.expireTime = System.currentTimeMillis() / 1000 + 60
                walletDao.save(item)
            }
        }.asLiveData()
    }
}
