package paymentsource

import app.checkout.model3.FetchPaymentOptionsResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel

/**
 * The payment options of the new checkout and the customer's choice.
 */
interface PaymentOptionsContract {
    suspend fun fetchPaymentOptions(): BaseResponse<FetchPaymentOptionsResponse>

    suspend fun setPaymentOptions(model: SelectedCheckoutPaymentOptionModel): BaseResponse<Unit>
}
