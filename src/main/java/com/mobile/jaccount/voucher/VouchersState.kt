/*
 * Screen states the fragment maps to views; Error carries a nullable resource.
 */
package com.mobile.jaccount.voucher

import com.mobile.jdomain.common.Resource

sealed class VouchersState {
    object LoadingState : VouchersState()
    object ContentState : VouchersState()
    data class Error(val res: Resource<*>?) : VouchersState()
    object AuthenticatorState : VouchersState()
}
