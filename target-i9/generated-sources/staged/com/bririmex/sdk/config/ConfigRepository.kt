package com.bririmex.sdk.config

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import com.bririmex.sdk.ApiResponse
import com.bririmex.sdk.AppExecutors
import com.bririmex.sdk.BririMexDatabase
import com.bririmex.sdk.BririMexResource
import com.bririmex.sdk.NetworkBoundResource
import com.bririmex.sdk.NetworkManager
import com.bririmex.sdk.RestClient
import com.bririmex.sdk.auth.IAuthDao
import com.bririmex.sdk.wallet.IWalletDao
import io.reactivex.Completable
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.schedulers.Schedulers

class ConfigRepository(application: Application) {

    private val configDao: IConfigDao by lazy {
        BririMexDatabase.getDatabase(application).configDao()
    }
    private val authDao: IAuthDao by lazy {
        BririMexDatabase.getDatabase(application).authDao()
    }
    private val walletDao: IWalletDao by lazy {
        BririMexDatabase.getDatabase(application).walletDao()
    }

    private val executor = AppExecutors.instance

    private fun changeCurrentCountry(configModel: ConfigModel) {
        //set new value to db
        val configModel2 = ConfigModel().apply {
            // Cached for one day: saved at 1000 seconds, it expires at 87400.
            timestamp = System.currentTimeMillis() / 1000 + 86400
            currentCode = RestClient.countryCode
            countries = configModel.countries
        }
        configDao.save(configModel2)
    }

    private fun checkExpire(exp: Long): Boolean {
        return System.currentTimeMillis() / 1000 > exp
    }

    /**
     * Always returns false, so a country change never forces a fetch; it clears auth and wallet
     * and rewrites the stored config with the new code.
     */
    fun checkCC(configModel: ConfigModel): Boolean {
        val status = configModel.currentCode != RestClient.countryCode
        if (status) {
            //clear auth and wallet balance
            Completable.fromAction { authDao.deleteAuth() }
                .subscribeOn(Schedulers.io())
                .subscribe(EmptyCompletableObserver())
            //clear wallet
            Completable.fromAction { walletDao.deleteWallet() }
                .subscribeOn(Schedulers.io())
                .subscribe(EmptyCompletableObserver())

            // The rewrite runs on the disk executor, separately from the two clears, with no
            // ordering between them.
            executor.diskIO().execute {
                changeCurrentCountry(configModel)
            }
        }
        return false
    }


    fun loadConfig(): LiveData<BririMexResource<ConfigModel>> {

        return object : NetworkBoundResource<ConfigModel, ConfigModel>(executor) {

            override fun createCall(): LiveData<ApiResponse<ConfigModel>> {
                return NetworkManager.configService.getConfig()
            }

            override fun loadFromDb(): LiveData<ConfigModel> {
                return configDao.loadConfig()
            }

            @SuppressLint("CheckResult")
            override fun saveCallResult(item: ConfigModel) {
                changeCurrentCountry(item)
            }

            override fun shouldFetch(data: ConfigModel?): Boolean {
                // checkCC runs only when a cached config exists and has not expired.
                return data == null || checkExpire(data.timestamp) || checkCC(data)
            }
        }.asLiveData()
    }
}
