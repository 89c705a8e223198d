package com.mobile.di

import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.configs.AigRestContract
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the shop API for the DI graph. The base URL comes from the rest contract (the stored or
 * bundled shop host and REST path); ShopUrlInterceptor later moves each request to the host of
 * the shop chosen since.
 */
object AigApiProvider {

    @JvmStatic
    fun provideAigApiInterface(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        aigRestContract: AigRestContract,
    ): AigApiInterface {
        // The contract reads its settings from DataStore; the graph needs the API at once.
        val baseUrl = runBlocking { aigRestContract.getBaseUrl() }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(AigApiInterface::class.java)
    }
}
