/*
 * Forwards login and logout callbacks to the injected AigApiInterface, each wrapped in
 * safeApiCall, and keeps no state between calls.
 */
package com.mobile.remote.datasource.remote

import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class GaltetiaAccountRemoteDataSource(private val aigApiInterface: AigApiInterface) {
    /**
     * The params map goes through unchanged, with any null values kept.
     */
    suspend fun submitLoginCallback(params: Map<String, String?>) = safeApiCall {
        aigApiInterface.submitLoginCallback(params)
    }

    suspend fun submitLogoutCallback() = safeApiCall {
        aigApiInterface.submitLogoutCallback()
    }
}
