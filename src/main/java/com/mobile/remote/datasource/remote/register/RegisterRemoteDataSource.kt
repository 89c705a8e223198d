package com.mobile.remote.datasource.remote.register

import androidx.collection.ArrayMap
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.interceptors.LogLevel
import app.checkout.api.PaymentOptionsService

class RegisterRemoteDataSource(
    private val api: AigApiInterface
) : PaymentOptionsService {

    override suspend fun fetchPaymentOptions(params: ArrayMap<String, String>): BaseResponse<Void> {
        return safeApiCall {
            // LogLevel.CENSORED travels with the params so the interceptor logs this request
            // censored. The Void body means only the response wrapper carries information.
            api.setRegister(
                params,
                LogLevel.CENSORED
            )

        }
    }

    override suspend fun fetchCheckoutForm(): BaseResponse<Form> {
        // Takes no parameters; the form comes straight from the api response.
        return safeApiCall { api.getRegisterForm() }
    }
}
