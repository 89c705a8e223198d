/*
 * Both calls are suspending, so they must run from a coroutine or another suspend function.
 */
package form.data

import androidx.collection.ArrayMap
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The forgot-password form and its submission.
 */
interface FormRepository {
    suspend fun getForgotPasswordForm(): BaseResponse<Form>

    /**
     * params may be null, and the response carries no body because its type is Void.
     */
    suspend fun submitForgotPassword(params: ArrayMap<String, *>?): BaseResponse<Void>
}
