package com.mobile.newFramework.rest.errors

class NetworkError {
    var code = 0

    private var mMessage: String? = null

    val message: String?
        get() = mMessage

    fun setMessage(message: String?): NetworkError {
        // A null message falls back to the name for code 1, so message is non-null after any
        // setMessage call.
        mMessage = message ?: ErrorCode.getErrorName(1)
        return this
    }
}
