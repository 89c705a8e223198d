/*
 * Turns the Init action into a login check: the action goes into a private event stream that is
 * attached as a source of liveEvents, and the handler sets viewState to Authenticated or
 * Unauthenticated from the authenticator.
 */
package com.mobile.jaccount.order

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.mobile.authenticator.Authenticator
import com.mobile.jaccount.order.OrdersContract.ContractViewModel
import com.mobile.jaccount.order.OrdersContract.UserAction
import com.mobile.jaccount.order.OrdersContract.ViewState
import app.livedata.SingleEventLiveData

class OrdersViewModel(private val authenticator: Authenticator) : ViewModel(), ContractViewModel {
    override val viewState = MediatorLiveData<ViewState.LiveEvents>()
    override val liveEvents = SingleEventLiveData<ViewState.Navigation>()

    private val userActions = SingleEventLiveData<UserAction>()

    init {
        liveEvents.addSource(userActions){
            when (it){
                UserAction.Init -> {
                    // The logged-in state is set at once, while the logged-out state is posted, so
                    // it arrives on a later main-thread pass.
                    if (authenticator.isLoggedIn()) viewState.value = ViewState.LiveEvents.Authenticated
                    else viewState.postValue(ViewState.LiveEvents.Unauthenticated)
                }
            }
        }
    }

    override fun onUserAction(userInteraction: UserAction.Init) {
        userActions.value = userInteraction
    }
}
