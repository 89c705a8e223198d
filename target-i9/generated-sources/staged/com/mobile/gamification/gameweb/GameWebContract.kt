package com.mobile.gamification.gameweb

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData

/**
 * Screen states and one-shot results are split into LiveEvents and SingleLiveEvents;
 * UserInteraction carries input from the view.
 */
sealed class GameWebContract {

    sealed class UserInteraction : GameWebContract() {
        object InitPageEvent : UserInteraction()
    }

    sealed class ViewState : GameWebContract() {
        sealed class LiveEvents : ViewState() {
            object AuthenticationScreen : LiveEvents()
            object SuccessScreen : LiveEvents()
        }

        /**
         * Has no subtypes yet, so gameWebSingleLiveEvents never carries a value.
         */
        sealed class SingleLiveEvents : ViewState()
    }

    interface ViewModelEvents {

        fun invokeUserInteraction(userInteraction: UserInteraction)

        val gameWebLiveEvents: MediatorLiveData<ViewState.LiveEvents>

        val gameWebSingleLiveEvents: SingleEventLiveData<ViewState.SingleLiveEvents>
    }
}
