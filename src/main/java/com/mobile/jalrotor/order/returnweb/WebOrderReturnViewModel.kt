/*
 * Bridges the web client's state callback to LiveData. init registers a callback that posts every
 * state except DefaultState, and onCleared unregisters it so the client no longer refers to this
 * ViewModel.
 */
package com.mobile.jalrotor.order.returnweb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.returns.ReturnStateProvider
import com.mobile.jaccount.order.returnweb.WebViewReturnOrderClient

class WebOrderReturnViewModel constructor(
        private val interceptor: WebViewReturnOrderClient?,
) : ViewModel(),
        ReturnStateProvider {
    private val mutableViewState: MutableLiveData<WebOrderReturnViewState> = MutableLiveData()

    private val viewState: MutableLiveData<WebOrderReturnViewState> = mutableViewState

    init {
        interceptor?.onViewStateChanged = { state ->
            if (state != WebOrderReturnViewState.DefaultState) {
                // postValue works from any thread and delivers on the main thread; several posts
                // before delivery keep only the last.
                mutableViewState.postValue(state)
            }
        }
    }

    override val stateLiveData: MutableLiveData<WebOrderReturnViewState>
        get() = viewState

    override val returnWebCallback: WebViewReturnOrderClient?
        get() = interceptor

    override fun onCleared() {
        this.interceptor?.onViewStateChanged = null
        super.onCleared()
    }
}
