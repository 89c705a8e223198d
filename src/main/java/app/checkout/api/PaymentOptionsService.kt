package app.checkout.api

import androidx.collection.ArrayMap
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.pojo.BaseResponse

interface PaymentOptionsService {

    /**
     * Returns Any, so callers must cast the result; params may be null.
     */
    suspend fun fetchPaymentOptions(params: ArrayMap<String, *>?): Any

    suspend fun fetchCheckoutForm(): BaseResponse<Form>
}
