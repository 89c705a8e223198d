package com.galtetia.internal.remote.data

import arrow.core.Try
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

open class BaseRepository : CoroutineScope by CoroutineScope(Dispatchers.IO) {
    /**
     * A non-2xx response gives a successful Try holding null; exceptions thrown by call or by the
     * body check become a failed Try.
     */
    suspend fun <T : Any> safeApiCall(
        call: suspend () -> Response<T>,
        errorMessage: String
    ): Try<T?> = Try {
        val result = safeApiResult(call, errorMessage)
        when (result) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                val message = "$errorMessage & Exception - ${result.exception}"
                null
            }
        }
    }

    suspend fun <T : Any> safeApiResult(call: suspend () -> Response<T>, errorMessage: String): ApiResult<T> {
        val response = call.invoke()
        // A successful response with no body throws here instead of returning Error.
        if (response.isSuccessful) return ApiResult.Success(response.body()!!)
        return ApiResult.Error(IOException("Error Occurred during getting safe Api result, Custom ERROR - $errorMessage"))
    }
}
