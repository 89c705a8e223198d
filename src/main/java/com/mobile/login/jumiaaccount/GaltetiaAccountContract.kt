/*
 * Defines the one action and three states passed between GaltetiaAccountActivity and its view
 * model. The activity sends InitPage, and each State leads to one result path in renderViewState.
 */
package com.mobile.login.jumiaaccount

import androidx.lifecycle.LiveData
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.login.LoginResponse

sealed class GaltetiaAccountContract {

    sealed class Action {
        object InitPage : Action()
    }

    sealed class State {
        object OldLoginState : State()
        data class SuccessState(val resource: Resource<LoginResponse>) : State()
        /**
         * Only a message is carried, and the activity returns it under "login_error_message".
         */
        data class ErrorState(val message: String) : State()
    }

    interface ViewModel {
        val galtetiaAccountStates: LiveData<State>
        fun invokeAction(action: Action)
    }
}
