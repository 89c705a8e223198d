/*
 * Loads the user-data form and submits user data through AigApiInterface, running each request
 * inside safeApiCall to get a BaseResponse.
 */
package com.mobile.remote.datasource.remote.userDataForm

import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import userdataform.UserDataFormApi

class UserDataFormRemoteDataSource(private val aigApiInterface: AigApiInterface) : UserDataFormApi {

    /**
     * Backed by getEditUserForm on the interface.
     */
    override suspend fun getUserDataForm(): BaseResponse<Form> = safeApiCall { aigApiInterface.getEditUserForm() }

    /**
     * Sends the field map as given, and the reply is typed as LoginResponse rather than Form.
     */
    override suspend fun setUserData(userData: Map<String, String>): BaseResponse<LoginResponse> = safeApiCall {
        aigApiInterface.setUserData(userData)
    }
}
