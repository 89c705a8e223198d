/*
 * Emits the fetchCountryLanguage result into the calling LiveData scope.
 */
package com.mobile.shop.support

import androidx.lifecycle.LiveDataScope

internal suspend fun LiveDataScope<Any?>.emitCountryInformation(viewModel: SupportViewModel) {
    emit(viewModel.fetchCountryLanguage())
}
