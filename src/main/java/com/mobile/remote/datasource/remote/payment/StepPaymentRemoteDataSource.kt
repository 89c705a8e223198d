/*
 * Sends and loads the payment steps of checkout through the injected api. Each call runs inside
 * safeApiCall, whose BaseResponse is returned unchanged.
 */
package com.mobile.remote.datasource.remote.payment

import androidx.collection.ArrayMap
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.MultiStepPayment
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import payment.PaymentStepService

class StepPaymentRemoteDataSource(private val api: AigApiInterface) : PaymentStepService {

    /**
     * For example, params a=1, b=null reach setStepPayment as the single entry a to "1". The
     * filtered map is a new one, so params itself is not changed.
     */
    override suspend fun submitStep(params: ArrayMap<String, *>): BaseResponse<CheckoutStepObject> {
        return safeApiCall {
            // Null values are left out; the others go as their text.
            api.setStepPayment(params.filterValues { it != null }.mapValues { it.value.toString() })
        }
    }

    override suspend fun getStepPayment(): BaseResponse<MultiStepPayment> {
        return safeApiCall {
            api.getStepPayment()
        }
    }

}
