package com.mobile.remote.datasource.remote.register

import androidx.collection.ArrayMap
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.toFieldMap
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.interceptors.LogLevel
import app.checkout.api.PaymentOptionsService

class RegisterRemoteDataSource(
    private val api: AigApiInterface
) : PaymentOptionsService {

    override suspend fun register(params: ArrayMap<String, *>?): BaseResponse<LoginResponse> {
        return safeApiCall {
            // LogLevel.CENSORED travels with the params so the interceptor logs this request
            // censored. The new customer comes back as after a sign-in.
            api.setRegister(
                params.toFieldMap(),
                LogLevel.CENSORED
            )

        }
    }

    override suspend fun getRegisterForm(): BaseResponse<Form> {
        // Takes no parameters; the form comes straight from the api response.
        return safeApiCall { api.getRegisterForm() }
    }
}
