/*
 * Loads the auth token for a country and jsc value, serving the stored row while it is still valid
 * and fetching a new one from the pay service otherwise. loadAuth wires these hooks into a
 * NetworkBoundResource, and shouldFetch calls the check methods, which clear the stored wallet in
 * the background when the jsc differs, force is set or the country changes.
 */
package com.bririmex.sdk.auth

import android.app.Application
import android.annotation.SuppressLint
import android.util.Base64
import androidx.lifecycle.LiveData
import com.bririmex.sdk.ApiResponse
import com.bririmex.sdk.AppExecutors
import com.bririmex.sdk.Converter
import com.bririmex.sdk.JWTValidation
import com.bririmex.sdk.BririMexDatabase
import com.bririmex.sdk.BririMexResource
import com.bririmex.sdk.NetworkBoundResource
import com.bririmex.sdk.NetworkManager
import com.bririmex.sdk.RestClient
import com.bririmex.sdk.wallet.IWalletDao
import io.reactivex.Completable
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AuthRepository(application: Application) {
    private val authDao: IAuthDao by lazy {
        BririMexDatabase.getDatabase(application).authDao()
    }
    private val walletDao: IWalletDao by lazy {
        BririMexDatabase.getDatabase(application).walletDao()
    }
    private val executor = AppExecutors.instance

    /**
     * Clears the wallet when the jsc differs or force is set, but returns only whether the jsc
     * differs: stored "a", new "a", force true clears the wallet and returns false.
     */
    internal fun checkJscExpire(storeJsc: String, newJsc: String, force: Boolean): Boolean {
        if (storeJsc != newJsc || force) {
            //clear wallet
            Completable.fromAction { walletDao.deleteWallet() }
                .subscribeOn(Schedulers.io())
                .subscribe(EmptyCompletableObserver())
        }
        return storeJsc != newJsc
    }

    /**
     * The deletion runs fire-and-forget on the io scheduler, so it may still be running after this
     * returns true.
     */
    fun checkCC(current: String): Boolean {
        val status = current != RestClient.countryCode
        if (status) {
            //clear wallet
            Completable.fromAction { walletDao.deleteWallet() }
                .subscribeOn(Schedulers.io())
                .subscribe(EmptyCompletableObserver())
        }
        return status
    }

    /**
     * exp is in seconds, so the millisecond clock is divided first: with exp 100, 100500 ms gives
     * 100 and is not expired, while 101000 ms gives 101 and is.
     */
    fun checkExpire(exp: Int): Boolean {
        return System.currentTimeMillis() / 1000 > exp
    }

    fun loadAuth(
        countryCode: String,
        force: Boolean,
        jsctoken: String
    ): LiveData<BririMexResource<AuthModel>> {

        return object : NetworkBoundResource<AuthModel, AuthModel>(executor) {

            override fun createCall(): LiveData<ApiResponse<AuthModel>> {
                return NetworkManager.payService.getAuth(
                    countryCode, AuthPost("jsc", jsctoken).toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
            }

            override fun loadFromDb() = authDao.loadAuth()


            @SuppressLint("CheckResult")
            override fun saveCallResult(item: AuthModel) {
                // A fresh model is filled and saved instead of item. Any exception while parsing,
                // such as a token without a dot, skips the save without a trace.
                val authModel = AuthModel()

                try {
                    authModel.token = item.token
                    //read JWT
                    val body = item.token.split(".")[1]
                    // JWT payloads use the URL-safe alphabet.
                    val jsonBody = Base64.decode(body, Base64.URL_SAFE)
                    // The payload JSON is parsed into JWTValidation only to read its expireTime.
                    val journal =
                        Converter.fromString(String(jsonBody, charset("UTF-8")), JWTValidation::class.java)
                    // set countryCode
                    authModel.countryCode = RestClient.countryCode
                    // set expire time
                    authModel.expireTime = journal!!.expireTime
                    // set copy jscToken
                    authModel.jsc = jsctoken
                    //save jwt to database and keep jsc value
                    authDao.save(authModel)
                }catch (_ : Exception){}
            }
            /**
             * The conditions are chained with || from left to right, so the wallet-clearing checks
             * run only when every earlier one is false. An empty token therefore fetches without
             * clearing the wallet.
             */
            override fun shouldFetch(data: AuthModel?): Boolean {
                return data == null || data.token.isEmpty() || checkJscExpire(
                    data.jsc,
                    jsctoken,
                    force
                ) || checkExpire(data.expireTime) || checkCC(data.countryCode)
            }
        }.asLiveData()
    }
}
