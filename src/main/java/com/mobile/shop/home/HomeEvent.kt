/*
 * Sealed events for the home screen: three payload-free load triggers and a nested sealed group of
 * tracking events, each carrying its data.
 */
package com.mobile.shop.home

import android.util.SparseArray
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.tracking.TrackingObject

sealed class HomeEvent {
    object OnFirstLoad : HomeEvent()
    object OnRetry : HomeEvent()
    object OnRefresh : HomeEvent()
    /**
     * Nesting lets a when branch match every tracking event at once while its subclasses stay
     * exhaustive.
     */
    sealed class TrackingEvent2 : HomeEvent() {
        data class OnClickTrack(val trackingObject: TrackingObject) : TrackingEvent2()
        /**
         * Screen name and position may be null.
         */
        data class OnProductClickTrack(
            val productRegular: ProductRegular,
            val screenName: String?,
            val position: Int?,
        ) : TrackingEvent2()
        data class OnImpressionTrack(val trackingObject: TrackingObject) : TrackingEvent2()
        data class OnProductImpressionTrack(val productsList: SparseArray<ProductMultiple>?) : TrackingEvent2()
        data class OnResumeTracking(val isDeepLinkBesideHome: Boolean) : TrackingEvent2()
    }
}
