package com.my.galtetia

import android.net.Uri

import androidx.annotation.Keep

import net.openid.appauth.AuthorizationException

@Keep
class MyGaltetiaError : Exception {

    var error: String? = null

    var errorDescription: String? = null

    var code: Int = 0

    var type: Int = 0

    var errorUri: Uri? = null

    /**
     * Every field is copied from the AppAuth exception, and its description also becomes the
     * message.
     */
    constructor(exception: AuthorizationException) :
            super(exception.errorDescription, exception.cause) {
        type = exception.type
        code = exception.code
        error = exception.error
        errorDescription = exception.errorDescription
        errorUri = exception.errorUri
    }

    /**
     * Plain wrapping leaves error, description and URI null and code and type at 0.
     */
    constructor(exception: Exception) : super(exception)

    constructor(error: String, errorCode: Int, errorMsg: String, cause: Throwable? = null) : super(
        errorMsg,
        cause
    ) {
        this.error = error
        this.errorDescription = errorMsg
        code = errorCode
    }
}
