package com.mobile.jalrotor.voucher.inactive

import com.mobile.jdomain.common.Resource

/**
 * @suppress
 */
sealed class VouchersInactiveEvent {
    sealed class ResourceEvent(val resource: Resource<Any>) : VouchersInactiveEvent() {
        data class ErrorEvent(val res: Resource<Any>) :
            ResourceEvent(res) {
            override fun toString() = "EventError(res=$res)"
        }
    }

    data class CopyToClipboardEvent(val text: String) : VouchersInactiveEvent() {
        override fun toString() = "CopyToClipboard(text=$text)"
    }

    object ShowRetryEvent : VouchersInactiveEvent()
}
