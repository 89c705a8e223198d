/*
 * Serves the login form, the sign-in submission and nonce lookups by forwarding each one directly
 * to the API interface inside safeApiCall, with no state shared between calls.
 */
package com.mobile.remote.datasource.remote.login

import androidx.collection.ArrayMap
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.login.NonceResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.toFieldMap
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.interceptors.LogLevel
import forms.FormRepository

class LoginRemoteDataSource(private val aigApiInterface: AigApiInterface) : FormRepository {
    override suspend fun getLoginForm(): BaseResponse<Form> = safeApiCall { aigApiInterface.getLoginForm() }
    /**
     * params may be null; it goes through the toFieldMap extension before sending, so any null
     * handling happens there.
     */
    override suspend fun login(params: ArrayMap<String, *>?) = safeApiCall {
        // Sign-in passes LogLevel.CENSORED, unlike the form fetch; keep it, since params
        // carries the user's submitted form fields.
        aigApiInterface.setSignIn(params.toFieldMap(), LogLevel.CENSORED)
    }

    /**
     * Not part of FormRepository, so only callers holding this concrete type can reach it; the url
     * travels as the single "url" entry of a map.
     */
    suspend fun fetchNonce(url:String): BaseResponse<NonceResponse> {
        return safeApiCall { val map = mapOf("url" to (url)); aigApiInterface.getNonce(map) }
    }
}
