/*
 * Routes each Resource from the change-password repository flow into the view model's event and
 * validation LiveData. Success, error and loading are tested independently. Each test that matches
 * posts a value: a success event with the message (or an empty string), one error outcome, or the
 * ValidPassword state while the request is loading.
 */
package com.mobile.jalrotor.account.changepassword

import com.mobile.jdomain.common.Resource
import com.mobile.jaccount.account.changepassword.ChangePasswordEvent
import com.mobile.jaccount.account.changepassword.ChangePasswordViewModel
import com.mobile.jaccount.account.changepassword.ValidationState

internal suspend fun ChangePasswordViewModel.handleSetChangePassword(parameters: Map<String, String>) {
    changePasswordUseCase.repository.changePassword(parameters).collect { resource ->
        if (resource.isSuccess()) {
            mutableEvents.postValue(
                ChangePasswordEvent.PasswordChangedSuccess(
                    message = resource.message ?: ""
                )
            )
        }
        if (resource.isError()) {
            // Code 231 takes priority over field errors and asks the fragment to send the user to
            // login.
            if (resource.code == 231) {
                mutableEvents.postValue(ChangePasswordEvent.AuthenticationEvent.AuthenticationRequired())
            } else if (resource.validateMessages?.keys?.contains("current_password")
                == true
            ) {
                // A current_password message wins over a password message when both are present,
                // so at most one field error is posted for each resource.
                mutableValidationState.postValue(
                    ValidationState.CurrentPasswordError(
                        resource.validateMessages?.get(
                            "current_password"
                        ) ?: ""
                    )
                )
            } else if (resource.validateMessages?.keys?.contains("password")
                == true
            ) {
                mutableValidationState.postValue(
                    ValidationState.PasswordError(
                        resource.validateMessages?.get(
                            "password"
                        ) ?: ""
                    )
                )
            } else {
                // Errors with neither that code nor a known field key are posted as a copy of the
                // resource, which the fragment shows as a warning.
                mutableEvents.postValue(ChangePasswordEvent.ResourceEvent.EventError(Resource.copy(resource)))
            }
        }
        if (resource.isLoading()) {
            mutableValidationState.postValue(ValidationState.ValidPassword)
        }
    }
}
