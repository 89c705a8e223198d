/*
 * Chooses which screen to show from the login state. invokeUserInteraction writes the interaction
 * into a private single-event LiveData, which is registered as a source of
 * gameWebSingleLiveEvents. The source callback passes it to handleUserInteraction, which puts
 * SuccessScreen or AuthenticationScreen on gameWebLiveEvents depending on
 * authenticator.isLoggedIn().
 */
package com.mobile.gamification.gameweb

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.mobile.authenticator.Authenticator
import app.livedata.SingleEventLiveData

class GameWebViewModel(
    private val authenticator: Authenticator
) : GameWebContract.ViewModelEvents, ViewModel() {

    private val userInteraction: SingleEventLiveData<GameWebContract.UserInteraction> =
        SingleEventLiveData()
    override val gameWebLiveEvents: MediatorLiveData<GameWebContract.ViewState.LiveEvents> =
        MediatorLiveData()
    override val gameWebSingleLiveEvents: SingleEventLiveData<GameWebContract.ViewState.SingleLiveEvents> =
        SingleEventLiveData<GameWebContract.ViewState.SingleLiveEvents>().apply {
            // Interactions reach handleUserInteraction only through this source registration, not
            // through a direct call.
            addSource(userInteraction) { handleUserInteraction(it) }
        }

    private fun handleUserInteraction(userInteraction: GameWebContract.UserInteraction) {
        when (userInteraction) {
            GameWebContract.UserInteraction.InitPageEvent -> {
                // Login state is read when InitPageEvent arrives, so each new InitPageEvent checks
                // it again.
                gameWebLiveEvents.value =
                    if (authenticator.isLoggedIn()) {
                        GameWebContract.ViewState.LiveEvents.SuccessScreen
                    } else {
                        GameWebContract.ViewState.LiveEvents.AuthenticationScreen
                    }
            }
        }
    }

    override fun invokeUserInteraction(userInteraction: GameWebContract.UserInteraction) {
        this.userInteraction.setValue(userInteraction)
    }
}
