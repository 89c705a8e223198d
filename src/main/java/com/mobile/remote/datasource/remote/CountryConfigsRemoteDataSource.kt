/*
 * Implements CountryConfigsApi by fetching country configurations from the singleton ApiClient
 * inside safeApiCall, after loading the shop URL. The steps match ApiInfoRemoteDataSource except
 * for the endpoint called.
 */
package com.mobile.remote.datasource.remote

import api.CountryConfigsApi
import com.mobile.newFramework.objects.configs.CountryConfigs
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.common.configs.AigRestContract
import network.ApiClient

class CountryConfigsRemoteDataSource : CountryConfigsApi {
    /**
     * The return type is spelled out as BaseResponse<CountryConfigs> to match the interface method
     * this overrides.
     */
    override suspend fun getCountryConfigs(): BaseResponse<CountryConfigs> = safeApiCall {
        // Fails fast if the adapter instance is missing
        ApiClient.getInstance().javaClass
        // The shop URL is reloaded on every call, not cached by this class.
        AigRestContract.INSTANCE.loadShopUrlForJava()
        ApiClient.getInstance().api.getCountryConfigurations()
    }
}
