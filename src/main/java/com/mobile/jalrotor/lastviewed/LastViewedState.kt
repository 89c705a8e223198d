package com.mobile.jalrotor.lastviewed

import com.mobile.newFramework.objects.product.ValidProductList

/**
 * The screen shows one of these at a time; a fetch goes from LastViewedLoading to
 * LastViewedLoaded.
 */
sealed class LastViewedState {
    object LastViewedLoading: LastViewedState()
    object LastViewedIdle: LastViewedState()
    data class LastViewedError(val errorCode: Int): LastViewedState()
    data class LastViewedLoaded(val products: ValidProductList): LastViewedState()
}
