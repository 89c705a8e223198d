/*
 * Declares two suspending calls: one fetches a Form, the other submits a nullable parameter map;
 * both wrap their result in BaseResponse.
 */
package app.checkout.api

import androidx.collection.ArrayMap
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The sign-up form and its submission.
 */
interface PaymentOptionsService {

    suspend fun register(params: ArrayMap<String, *>?): BaseResponse<LoginResponse>

    suspend fun getRegisterForm(): BaseResponse<Form>
}
