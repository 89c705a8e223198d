/*
 * Emits the provider's app version into the calling LiveData scope.
 */
package com.mobile.shop.support

import androidx.lifecycle.LiveDataScope

internal suspend fun LiveDataScope<Any?>.emitAppVersion(viewModel: SupportViewModel) {
    emit(viewModel.appVersionProvider.fetchAppVersion())
}
