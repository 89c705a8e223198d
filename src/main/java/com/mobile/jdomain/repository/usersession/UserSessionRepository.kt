/*
 * Exposes login-session requests as a Flow of Resource by wrapping the login data source's call in
 * performRequestData. getNonce passes the email unchanged to fetchNonce.
 */
package com.mobile.jdomain.repository.usersession

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.newFramework.objects.login.NonceResponse
import com.mobile.remote.datasource.remote.login.LoginRemoteDataSource
import com.mobile.remote.datasource.remote.register.RegisterRemoteDataSource
import form.data.FormRepository
import kotlinx.coroutines.flow.Flow

class UserSessionRepository constructor(
    forgotPasswordDataSource: FormRepository,
    registerRemoteDataSource: RegisterRemoteDataSource,
    loginRemoteDataSource: LoginRemoteDataSource
) {

    private val loginDataSource = loginRemoteDataSource

    /** Fetch the nonce for the given user */
    fun getNonce (
        userEmail: String
    ): Flow<Resource<NonceResponse>> {
        // Not a suspend function, unlike the other repositories' methods, so callers can obtain
        // the Flow outside a coroutine.
        return performRequestData {
            loginDataSource.fetchNonce(userEmail)
        }
    }
}
