/*
 * One-off view model events for the vouchers screen; the fragment shows an error's nullable
 * resource as a warning.
 */
package com.mobile.jaccount.voucher

import com.mobile.jdomain.common.Resource

sealed class VouchersEvent {

  sealed class ErrorEvent: VouchersEvent() {
    data class EventError(val res: Resource<*>?): ErrorEvent()
  }
}
