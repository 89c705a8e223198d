package com.mobile.shop.account

import com.mobile.jdomain.common.Resource

sealed class AccountState {
    /**
     * message is null when the deletion callback reported an error.
     */
    data class AccountDeleted(val message: String?) : AccountState()
    object InitialState : AccountState()
    object LoadingState : AccountState()
    object FailedState : AccountState()
    data class ShowWarning(val resource: Resource<Boolean>? = null) :
        AccountState()
}
