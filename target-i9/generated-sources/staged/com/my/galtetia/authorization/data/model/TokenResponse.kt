package com.my.galtetia.authorization.data.model

import androidx.annotation.Keep

/**
 * Read-through view of the wrapped token response. Each value is null when the response did not
 * carry it.
 */
@Keep

class TokenResponse internal constructor(private val mTokenResponse: net.openid.appauth.TokenResponse) {

    /**
     * @return Retrieves the access token returned by this token response, if any.
     */
    val accessToken: String?
        get() = mTokenResponse.accessToken

    /**
     *@return  Retrieves the ID token returned by this token response, if any.
     */
    val idToken: String?
        get() = mTokenResponse.idToken

    /**
     * Retrieves the refresh token returned by this token response, if any.
     */
    val refreshToken: String?
        get() = mTokenResponse.refreshToken

    /**
     * @return Retrieves the scope returned by this token response, if any.
     */
    fun getscope(): String? = mTokenResponse.scope
}
