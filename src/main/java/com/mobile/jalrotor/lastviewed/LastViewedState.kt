package com.mobile.jalrotor.lastviewed

import com.mobile.newFramework.objects.product.ValidProductList

/**
 * The screen shows one of these at a time; a fetch goes from LastViewedLoading to
 * LastViewedProducts.
 */
sealed class LastViewedState {
    object LastViewedLoading: LastViewedState()
    object LastViewedIdle: LastViewedState()
    data class ErrorOnRequestLastViewed(val errorCode: Int): LastViewedState()
    data class LastViewedProducts(val products: ValidProductList): LastViewedState()
}
