/*
 * Exposes summary state as MediatorLiveData and one-off effects as SingleEventLiveData, and takes
 * user events through dispatchAction.
 */
package checkout.summary2

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jcheckout.summary.SummaryEffect
import com.mobile.jcheckout.summary.SummaryEvent
import com.mobile.jcheckout.summary.SummaryState

interface SummaryViewContract {

    val resultLiveData: MediatorLiveData<SummaryState>
    val formState: SingleEventLiveData<SummaryEffect>
    fun dispatchAction(action: SummaryEvent)
}
