/*
 * Fetches the forgot-password form and submits the values entered into it for the FormRepository
 * contract. Both requests go through AigApiInterface inside safeApiCall.
 */
package com.mobile.remote.datasource.remote.forgotpassword

import androidx.collection.ArrayMap
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.toFieldMap
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.interceptors.LogLevel
import form.data.FormRepository

class ForgotPasswordRemoteDataSource(
    private val aigApiInterface: AigApiInterface
) : FormRepository {
    override suspend fun getForgotPasswordForm() = safeApiCall {
        aigApiInterface.getForgotPasswordForm()
    }

    /**
     * params is nullable, yet toFieldMap is called on it without a safe call, so that extension
     * must accept a null receiver.
     */
    override suspend fun submitForgotPassword(params: ArrayMap<String, *>?) = safeApiCall {
        // Unlike getForgotPasswordForm, this call passes LogLevel.CENSORED together with the
        // user-entered form fields.
        aigApiInterface.setForgotPassword(params.toFieldMap(), LogLevel.CENSORED)
    }
}
