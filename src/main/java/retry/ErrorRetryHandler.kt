package retry

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.webpages.error.ErrorAction
import com.mobile.webpages.error.ErrorEffect
import com.mobile.webpages.error.LiveState

/**
 * The web error screen's view model as its fragment and binding see it: actions go in through
 * sendAction, the screen state and one-off effects come back.
 */
interface ErrorRetryHandler {
    fun getLiveState(): MediatorLiveData<LiveState>

    fun getEffects(): SingleEventLiveData<ErrorEffect>

    fun sendAction(action: ErrorAction)
}
