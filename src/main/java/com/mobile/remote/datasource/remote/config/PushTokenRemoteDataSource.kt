/*
 * Sends a push token to the backend through AigApiInterface for the ResponseService contract.
 */
package com.mobile.remote.datasource.remote.config

import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import responseapi.ResponseService

class PushTokenRemoteDataSource(
    private val aigApiInterface: AigApiInterface
) : ResponseService {

    override suspend fun requestResponse(pushTokenId: String) = safeApiCall {
        // The platform argument is always the literal "android".
        aigApiInterface.updatePushToken(pushTokenId, "android")
    }
}
