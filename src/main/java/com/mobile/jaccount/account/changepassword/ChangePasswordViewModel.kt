package com.mobile.jaccount.account.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.mobile.jalrotor.account.changepassword.handleSetChangePassword as setChangePassword
import usecase.ChangePasswordUseCase

/**
 * [dispatcher] - The coroutine dispatcher the change password request runs on
 *
 * [changePasswordUseCase] - This is the use case for change the password
 */
class ChangePasswordViewModel(
    private val dispatcher: CoroutineDispatcher,
    internal val changePasswordUseCase: ChangePasswordUseCase
) : ViewModel() {

    internal val mutableValidationState = MediatorLiveData<ValidationState>()
    val validationState: LiveData<ValidationState> = mutableValidationState

    internal val mutableEvents = MediatorLiveData<ChangePasswordEvent>()
    val events: LiveData<ChangePasswordEvent> = mutableEvents

    /**
     * Sends whatever it receives; callers are expected to validate both fields first.
     */
    fun handleSetChangePassword(action: ChangePasswordAction.SetChangedPassword) {
        // Form fields sent with the change password request
        val params = mapOf(
            "password[current_password]" to action.currentPassword,
            "password[password]" to action.changedPassword
        )
        // The request runs on the injected dispatcher and is cancelled with viewModelScope when
        // this view model is cleared.
        viewModelScope.launch(dispatcher) {
            setChangePassword(params)
        }
    }
}
