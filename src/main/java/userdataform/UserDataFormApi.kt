package userdataform

import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The customer's personal data form and its submission.
 */
interface UserDataFormApi {
    suspend fun getUserDataForm(): BaseResponse<Form>

    suspend fun setUserData(userData: Map<String, String>): BaseResponse<LoginResponse>
}
