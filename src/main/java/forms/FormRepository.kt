package forms

import androidx.collection.ArrayMap
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.pojo.BaseResponse

interface FormRepository {
    suspend fun getForm(): BaseResponse<Form>
    /**
     * The result is star-projected, so callers get no typed body.
     */
    suspend fun submitForm(data: ArrayMap<String, Any>): BaseResponse<*>
}
