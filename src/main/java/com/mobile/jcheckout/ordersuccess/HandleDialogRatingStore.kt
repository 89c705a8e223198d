package com.mobile.jcheckout.ordersuccess

/**
 * If the rating prompt should be shown, emits a [AdsDataSource.FailureEffect] event to trigger the UI.
 */
internal suspend fun OrderSuccessViewModel.handleDialogRatingStore() {
    // takeIf maps false to null, so only a true result posts the event.
    showRatingDialog().takeIf { it }?.let { events.postValue(AdsDataSource.FailureEffect) }
}
