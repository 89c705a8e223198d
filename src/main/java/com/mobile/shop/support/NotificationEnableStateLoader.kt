package com.mobile.shop.support

import androidx.lifecycle.MutableLiveData

/** Loads the push notification enabled state. */
internal suspend fun MutableLiveData<Boolean?>.loadNotificationEnableState(
    viewModel: SupportViewModel
) {
    // Assigns value directly, so this must run on the main thread.
    value = viewModel.urbanAirshipHandler.getPushEnableState()
}
