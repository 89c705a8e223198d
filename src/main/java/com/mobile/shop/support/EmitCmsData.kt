/*
 * Emits the view model's fetchInfoCms result into the calling LiveData scope.
 */
package com.mobile.shop.support

import androidx.lifecycle.LiveDataScope

internal suspend fun LiveDataScope<Any?>.emitCmsData(viewModel: SupportViewModel) {
    emit(viewModel.fetchInfoCms())
}
