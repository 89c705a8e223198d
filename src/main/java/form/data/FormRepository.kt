package form.data

import androidx.collection.ArrayMap
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.pojo.BaseResponse

interface FormRepository {
    /**
     * Suspending, so callable only from a coroutine or another suspend function.
     */
    suspend fun fetchForm(): BaseResponse<Form>

    suspend fun submitForm(params: ArrayMap<*, *>): Any?
}
