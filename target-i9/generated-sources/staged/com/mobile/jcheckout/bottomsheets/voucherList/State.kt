package com.mobile.jcheckout.bottomsheets.voucherList

import com.mobile.jdomain.common.Resource

sealed class State {

    object Success : State()
    object Loading : State()
    /**
     * Carries a copy (Resource.copy) of the failed result.
     */
    data class FetchVoucherError(val res: Resource<*>) : State()

}
