/*
 * Turns failed server responses, Retrofit responses and thrown exceptions into NetworkError values
 * that carry a numeric code and a message. Each public from overload picks its code in its own
 * way. Retrofit responses and HttpExceptions both go through the private from(code, message),
 * which keeps a fixed set of codes and maps every other code to 9. A null message falls back
 * through NetworkError.setMessage.
 */
package com.mobile.newFramework.rest.errors

import app.analytics.CrashReporter
import com.mobile.newFramework.pojo.BaseResponse
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps server responses and exceptions to [NetworkError]s.
 */
open class AigErrorHandler {
    enum class Kind {
        NETWORK,

        CONVERSION,

        HTTP,

        UNEXPECTED
    }

    companion object {
        const val ERROR_CODE_NORMALIZER = 600

        @JvmStatic
        fun from(response: BaseResponse<*>, message: String?): NetworkError {
            // The code starts at 10 and becomes 233 when the error message equals the name of code
            // 233. It becomes 231 when the field errors have a "231" key, and that check runs
            // last, so 231 wins over 233.
            val errorNameGenericReturned = response.errorMessage == ErrorCode.getErrorName(233)
            var errorCodeTr = 10
            val errorMessages = response.errorMessages

            val errorInEmailField = errorMessages != null && errorMessages.isNotEmpty() && errorMessages.containsKey(231.toString())

            if (errorNameGenericReturned) {
                errorCodeTr = 233
            }

            if (errorInEmailField) {
                errorCodeTr = 231
            }

            val error = NetworkError()
            error.code = errorCodeTr
            error.setMessage(response.errorMessage)
            return error
        }

        @JvmStatic
        fun from(response: Response<*>, message: String?): NetworkError {
            return from(response.raw().code, response.message())
        }

        @JvmStatic
        fun from(e: Throwable, message: String?): NetworkError {
            var error = NetworkError()
            error.setMessage(e.message)
            // Branches are tried in order, so socket timeouts and socket errors get their own
            // codes before the general IOException case. Only that IOException case is sent to the
            // crash reporter.
            when (e) {
                is AigExceptionConversion -> {
                    error.code = 5
                }
                is AigExceptionNoConnectivity -> {
                    error.code = 602
                }
                is SocketTimeoutException -> {
                    error.code = 408
                }
                is UnknownHostException, is ConnectException, is SocketException -> {
                    error.code = 523
                }
                is IOException -> {
                    CrashReporter.recordException(e)
                    error.code = 603
                }
                is HttpException -> {
                    // Replaces the error built above, taking its code and message from the HTTP
                    // exception.
                    error = from(e.code(), e.message())
                }
                else -> {
                    error.code = 1
                }
            }
            return error
        }

        private fun from(code: Int, message: String?): NetworkError {
            val error = NetworkError()
            error.setMessage(message)
            when (code) {
                // For example, 503 stays 503 while 404 becomes 9.
                10, 408, 429, 503, 523, 602, 603 -> error.code = code
                else -> error.code = 9
            }
            return error
        }
    }
}
