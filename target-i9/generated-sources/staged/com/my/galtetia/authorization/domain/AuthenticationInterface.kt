package com.my.galtetia.authorization.domain

import androidx.annotation.Keep

import com.my.galtetia.authorization.data.model.AuthState
import com.my.galtetia.authorization.data.model.AuthorizationCallBack
import com.my.galtetia.authorization.data.model.RefreshTokenCallBack
import com.my.galtetia.core.configuration.Configuration
import com.my.galtetia.core.configuration.ELEVATION_METHODS
import com.my.galtetia.core.configuration.PROMPT

@Keep
interface AuthenticationInterface {

    fun getAuthState(): AuthState

    fun isReadyToStart(): Boolean

    fun startAuthorization(jsc: String, callback: AuthorizationCallBack, prompt: PROMPT)

    fun startAuthorizationNoFetch(jsc: String, callback: AuthorizationCallBack, prompt: PROMPT)

    /**
     * Callers must catch InvalidMethodActionException as well as handle the callback, since the
     * throws clause declares it.
     */
    @Throws(Configuration.InvalidMethodActionException::class)
    fun refreshAccessToken(callback: RefreshTokenCallBack)

    /**
     * Declared to throw InvalidConfigurationException, so callers must handle it as well as the
     * callback.
     */
    @Throws(Configuration.InvalidConfigurationException::class)
    fun elavateSession(method: ELEVATION_METHODS, jsc: String, callback: AuthorizationCallBack)

    fun logout(callback: AuthorizationCallBack, idToken: String?)

}
