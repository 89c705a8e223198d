package payment.external

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jcheckout.externalPayment.ExternalPaymentAction

/**
 * Both streams are exposed with star types, so callers must cast to the element types they expect.
 */
interface ExternalPaymentContract {
    fun getStatusLiveData(): MediatorLiveData<*>
    fun getViewModel(): SingleEventLiveData<*>
    fun setListener(action: ExternalPaymentAction)
}
