package payment2

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jcheckout.payment.PaymentAction
import com.mobile.jcheckout.payment.PaymentEffect

/**
 * Payment events may carry null effects; loading state is exposed as untyped mediator data.
 */
interface PaymentCallbacks {
    fun onPaymentMethodSelected(action: PaymentAction)
    fun getPaymentEvents(): SingleEventLiveData<PaymentEffect?>
    fun getLoadingState(): MediatorLiveData<Any>
}
