package app.tallanex

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.tallanex.ui.NavigationEvent
import com.mobile.jalrotor.tallanex.ui.TallaNexAction
import com.mobile.jalrotor.tallanex.ui.TallaNexState

/**
 * Interface that has to be implemented by the host of the view using events
 */
interface TallaNexHost {

    /**
     * returns the MediatorLiveData holding the result
     *
     * @return MediatorLiveData object
     */
    fun getResultLiveData(): MediatorLiveData<TallaNexState>

    /**
     * gets the SingleEventLiveData holding the UI state
     *
     * @return SingleEventLiveData object
     */
    fun getUiState(): SingleEventLiveData<NavigationEvent>

    /**
     * handles the given action
     *
     * @param event action to handle
     */
    fun setEventListener(event: TallaNexAction)
}
