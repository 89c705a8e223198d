package com.mobile.jaccount.account.changepassword

import com.mobile.jdomain.common.Resource

sealed class ChangePasswordEvent {

    data class PasswordChangedSuccess(val message: String) : ChangePasswordEvent()

    /**
     * Subclasses pass their resource up, so handlers can read [resource] without matching the
     * concrete type.
     */
    sealed class ResourceEvent(val resource: Resource<*>) : ChangePasswordEvent() {
        data class EventError(val res: Resource<*>) : ResourceEvent(res)
    }

    sealed class AuthenticationEvent : ChangePasswordEvent() {
        data class AuthenticationRequired(
            val requestCode: Int = 1
        ) : AuthenticationEvent()
    }
}
