package com.my.galtetia.authorization.data.model

import androidx.annotation.Keep

/**
 * Each property reads through to the wrapped state on every access. Nothing is cached here, so
 * values follow the wrapped state as it changes.
 */
@Keep
class AuthState internal constructor(private val mAuthState: net.openid.appauth.AuthState) {

    /**
     * returns the access token
     */
    val accessToken: String?
        get() = this.mAuthState.accessToken

    /**
     * returns the access token expiration time
     */
    val accessTokenExpirationTime: Long?
        get() = this.mAuthState.accessTokenExpirationTime

    /**
     *  Retrieves the ID Token returned during the authorization flow, if any.
     */
    val itoken: String?
        get() = this.mAuthState.idToken

    /**
     *  Return true or false after checking access token expiration
     */
    val needsTokenRefresh: Boolean
        get() = mAuthState.needsTokenRefresh

    /**
     * Requests a serialized state from this container.
     */
    val jsonRepresentation: String?
        get() = this.mAuthState.jsonSerializeString()

    /**
     *  returns the refresh token
     */
    val refreshToken: String?
        get() = mAuthState.refreshToken
}
