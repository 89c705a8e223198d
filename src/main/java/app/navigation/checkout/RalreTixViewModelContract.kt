package app.navigation.checkout

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jcheckout.ralreTix.RalreTixAction
import com.mobile.jcheckout.ralreTix.RalreTixEvent
import com.mobile.jcheckout.ralreTix.RalreTixState

/**
 * What the checkout pickup-station screen sees of its view model: the screen state, one-off
 * events, and the actions it sends.
 */
interface RalreTixViewModelContract {
    val stationsLiveData: MediatorLiveData<RalreTixState>
    val stationsFlow: SingleEventLiveData<RalreTixEvent>
    fun setStationsCallback(action: RalreTixAction)
}
