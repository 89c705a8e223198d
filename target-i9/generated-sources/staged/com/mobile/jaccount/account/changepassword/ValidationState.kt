package com.mobile.jaccount.account.changepassword

/**
 * Each error type carries its own message, so either field can report separately.
 */
sealed class ValidationState {
    object ValidPassword : ValidationState()
    data class PasswordError(val error: String) : ValidationState()
    data class CurrentPasswordError(val error: String) : ValidationState()
}
