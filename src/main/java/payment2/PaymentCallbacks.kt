package payment2

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jcheckout.payment.PaymentAction
import com.mobile.jcheckout.payment.PaymentEffect
import com.mobile.jcheckout.payment.PaymentState

/**
 * What the payment step sees of its view model: one-off effects, the screen state, and the actions
 * it sends.
 */
interface PaymentCallbacks {
    fun onPaymentMethodSelected(action: PaymentAction)
    val paymentEvents: SingleEventLiveData<PaymentEffect>
    val loadingState: MediatorLiveData<PaymentState>
}
