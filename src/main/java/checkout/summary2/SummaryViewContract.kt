package checkout.summary2

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jcheckout.summary.SummaryEvent

/**
 * State holders and the single event entry point of the summary screen.
 */
interface SummaryViewContract {

    val resultLiveData: MediatorLiveData<*>
    val formState: SingleEventLiveData
    fun dispatchAction(action: SummaryEvent)
}
