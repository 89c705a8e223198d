package com.mobile.jaccount.voucher

/**
 * LoadIntent starts a load, RefreshIntent follows an in-progress authentication result, and
 * ErrorIntent follows a failed one.
 */
sealed class VouchersIntent {

  object LoadIntent: VouchersIntent()
  object RefreshIntent: VouchersIntent()
  object ErrorIntent: VouchersIntent()

}
