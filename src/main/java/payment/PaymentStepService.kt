/*
 * Suspend calls for multi-step checkout payment: one fetches the payment step, the other submits a
 * step's parameters as an ArrayMap, both wrapped in BaseResponse.
 */
package payment

import androidx.collection.ArrayMap
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.MultiStepPayment
import com.mobile.newFramework.pojo.BaseResponse

interface PaymentStepService {

    suspend fun getStepPayment(): BaseResponse<MultiStepPayment>

    suspend fun submitStep(params: ArrayMap<String, *>): BaseResponse<CheckoutStepObject>
}
