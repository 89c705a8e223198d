package app.calnolor.contract

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.calnolor.CalnoLorAction
import com.mobile.jalrotor.calnolor.CalnoLorAction2
import com.mobile.jalrotor.calnolor.CalnoLorState

/**
 * The followed sellers screen's view model: the screen state, one-off events, and the actions the
 * screen sends.
 */
interface CalnoLorActions {
    val followedSellersLiveData: MediatorLiveData<CalnoLorState>
    val followedSellersEvents: SingleEventLiveData<CalnoLorAction2>

    fun dispatchAction(action: CalnoLorAction)
}
