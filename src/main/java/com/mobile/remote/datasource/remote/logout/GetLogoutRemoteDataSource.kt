/*
 * Implements the remote logout source by passing one logout request to the API interface inside
 * safeApiCall.
 */
package com.mobile.remote.datasource.remote.logout

import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import gl.RemoteLogoutDataSource

class GetLogoutRemoteDataSource(private val aigApiInterface: AigApiInterface) : RemoteLogoutDataSource {

    /**
     * The body type is Void, so callers get only the BaseResponse wrapper and no typed payload.
     */
    override suspend fun getLogout(): BaseResponse<Void> = safeApiCall { aigApiInterface.getLogout() }
}
