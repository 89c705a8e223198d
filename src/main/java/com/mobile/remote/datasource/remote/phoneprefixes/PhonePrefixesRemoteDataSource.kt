/*
 * Fetches phone prefixes from the api of the shared ApiClient.instance rather than an injected
 * one, wrapping the call in safeApiCall to yield a BaseResponse of PhonePrefixes.
 */
package com.mobile.remote.datasource.remote.phoneprefixes

import com.mobile.newFramework.objects.addresses.PhonePrefixes
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import phoneprefixes.PhonePrefixesDataSource
import network.ApiClient

class PhonePrefixesRemoteDataSource: PhonePrefixesDataSource {

    override suspend fun getPhonePrefixes(): BaseResponse<PhonePrefixes> =
        safeApiCall { ApiClient.instance.api.getPhonePrefixes() }
}
