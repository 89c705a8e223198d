/*
 * Fetches API information from the singleton ApiClient inside safeApiCall, after loading the shop
 * URL.
 */
package com.mobile.remote.datasource.remote

import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.common.configs.AigRestContract
import network.ApiClient

class ApiInfoRemoteDataSource {
    suspend fun getApiInfo() = safeApiCall {
        // Fails fast if the adapter instance is missing
        ApiClient.getInstance().javaClass
        // This runs before the request, so the shop URL is loaded before getApiInformation is
        // called.
        AigRestContract.INSTANCE.loadShopUrlForJava()
        ApiClient.getInstance().api.getApiInformation()
    }
}
