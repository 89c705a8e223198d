package com.mobile.newFramework.rest.errors

/**
 * Names of the error codes that NetworkError and AigErrorHandler use. A code with no name of its
 * own is named after code 1.
 */
object ErrorCode {
    private val names = mapOf(
        1 to "UNKNOWN_ERROR",
        5 to "CONVERSION_ERROR",
        9 to "HTTP_ERROR",
        10 to "REQUEST_ERROR",
        101 to "RESPONSE_ERROR",
        231 to "CUSTOMER_NOT_LOGGED_IN",
        233 to "GENERIC_ERROR",
        408 to "TIME_OUT",
        429 to "TOO_MANY_REQUESTS",
        503 to "SERVICE_UNAVAILABLE",
        523 to "HOST_UNREACHABLE",
        602 to "NO_CONNECTIVITY",
        603 to "IO_ERROR",
    )

    @JvmStatic
    fun getErrorName(code: Int): String = names[code] ?: names.getValue(1)
}
