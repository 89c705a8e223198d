/*
 * Contract for a last-viewed view model: a mediator live data, a single-event stream of E, and a
 * settable listener.
 */
package app.lastviewed2

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.lastviewed.LastViewedAction

interface LastViewedViewModel<E> {
    val lastViewedLiveData: MediatorLiveData<*>
    val lastViewedFlow: SingleEventLiveData<E>
    fun setLastViewedListener(lastViewedActionListener: LastViewedAction)
}
