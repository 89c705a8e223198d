package com.mobile.login.jumiaaccount

/**
 * Outcome of an account deletion: succeeded, failed, or canceled.
 */
enum class DeleteAccountState{
    SUCCESS,FAIL,CANCELED
}
