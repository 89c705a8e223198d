/*
 * Implements ChangePasswordDataSource by passing the caller's parameter map straight to the API's
 * changePassword request inside safeApiCall, with no local checks or changes.
 */
package com.mobile.remote.datasource.request.myaccount

import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.interceptors.LogLevel
import fm.ChangePasswordDataSource

class ChangePasswordRemoteDataSource(val api: AigApiInterface) : ChangePasswordDataSource {

    override suspend fun changePassword(params: Map<String, String>): BaseResponse<CheckoutStepObject> {
        return safeApiCall {
            // The CENSORED log level is passed with each call, so the request is logged at that
            // level instead of the default.
            api.changePassword(params, LogLevel.CENSORED)
        }
    }
}
