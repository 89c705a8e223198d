/*
 * Declares suspend calls that return BaseResponse results: one fetches the login Form and one
 * submits nullable login parameters.
 */
package forms

import androidx.collection.ArrayMap
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The sign-in form and its submission.
 */
interface FormRepository {
    suspend fun getLoginForm(): BaseResponse<Form>
    suspend fun login(params: ArrayMap<String, *>?): BaseResponse<LoginResponse>
}
