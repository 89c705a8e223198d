package com.mobile.jaccount.order

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData

/**
 * Sealed, so a `when` over these states is checked against every subtype.
 */
sealed class OrdersContract {
    sealed class ViewState : OrdersContract() {
        sealed class LiveEvents : ViewState(){
            object Authenticated : LiveEvents()
            object Unauthenticated : LiveEvents()
            object Loading : LiveEvents()
        }
        sealed class Navigation : ViewState()
    }

    sealed class UserAction : OrdersContract(){
        object Init : UserAction()
    }

    /**
     * The fragment reads state and sends actions only through this interface.
     */
    interface ContractViewModel {
        val viewState : MediatorLiveData<ViewState.LiveEvents>
        val liveEvents : SingleEventLiveData<ViewState.Navigation>

        //Actions user can perform on this screen
        fun onUserAction(userInteraction : UserAction.Init)
    }
}
