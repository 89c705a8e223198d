package mvi

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData

/**
 * A screen's view model as its fragment sees it: actions go in through dispatch, the screen state
 * and one-off events come back.
 */
interface MviViewModel<S, A, E> {
    val state: MediatorLiveData<S>

    fun dispatch(action: A)

    fun getEvents(): SingleEventLiveData<E>
}
