/*
 * Runs a suspending API call and always returns a BaseResponse: an unsuccessful response gets an
 * error built from it, and any thrown Exception becomes an empty response carrying that error.
 */
package com.mobile.newFramework.requests

import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.rest.errors.AigErrorHandler

private suspend fun <T> safeApiCall(call: suspend () -> BaseResponse<T>): BaseResponse<T> = try {
    call().also { response ->
        if (!response.hadSuccess()) {
            response.setError(AigErrorHandler.from(response, null))
        }
    }
} catch (e: Exception) {
    BaseResponse<T>().also {
        it.setError(AigErrorHandler.from(e, null))
    }
}
