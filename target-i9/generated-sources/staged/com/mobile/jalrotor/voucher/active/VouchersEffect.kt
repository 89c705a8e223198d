package com.mobile.jalrotor.voucher.active

import com.mobile.jdomain.common.Resource

/**
 * One-off events, delivered through SingleEventLiveData rather than kept as screen state.
 */
sealed class VouchersEffect {
    object ShowEmpty : VouchersEffect()

    sealed class ErrorEffect(open val res: Resource<Any>) : VouchersEffect() {
        /**
         * res is a copy of the failed resource.
         */
        data class EventError(override val res: Resource<Any>): ErrorEffect(res)
    }
    data class CopyToClipboard(val text: String) : VouchersEffect()
}
