package payment

import app.checkout.model3.FetchPaymentOptionsResponse
import com.mobile.jdomain.common.Resource
import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel
import kotlinx.coroutines.flow.Flow

/** The payment methods of the new checkout and the customer's choice of one. */
interface CheckoutPaymentContract {
    suspend fun getPaymentOptions(): Flow<Resource<FetchPaymentOptionsResponse>>

    suspend fun setPaymentOption(model: SelectedCheckoutPaymentOptionModel): Flow<Resource<Unit>>
}
