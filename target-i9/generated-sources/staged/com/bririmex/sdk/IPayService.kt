package com.bririmex.sdk

import androidx.lifecycle.LiveData
import com.bririmex.sdk.auth.AuthModel
import com.bririmex.sdk.config.ConfigModel
import com.bririmex.sdk.wallet.WalletModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The return types are LiveData of ApiResponse, so Retrofit needs a matching call adapter
 * registered.
 */
interface IPayService {
    @GET("v2/wallet/widget")
    fun getWallet(
        @Header("Authorization") token: String?
    ): LiveData<ApiResponse<WalletModel>>

    @POST("v2/auth")
    fun getAuth(
        @Header("country-code") cc: String?, @Body authPost: RequestBody
    ): LiveData<ApiResponse<AuthModel>>

    @GET("widget.json")
    fun getConfig(): LiveData<ApiResponse<ConfigModel>>
}
