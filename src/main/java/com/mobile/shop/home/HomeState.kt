/*
 * Sealed states for the home screen: loading, error code, recommendation items, and widget lists
 * with tracking dimensions and a background colour.
 */
package com.mobile.shop.home

import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions
import app.productlist.ListItem

sealed class HomeState {
    object LoadingState : HomeState()

    data class RecommendationSuccessState(
        val recommendationsViewHolderWidgets: List<ListItem>?
    ) : HomeState()

    /**
     * Same fields as SuccessState, but a separate type so consumers can handle a refresh result
     * differently.
     */
    data class RefreshSuccessState(
        val homeViewHolderWidgets: List<Widget>?,
        val trackInfo: List<TrackingPageDimensions>?,
        val cmsBackgroundColor: String?,
    ) : HomeState()

    data class SuccessState(
        val homeViewHolderWidgets: List<Widget>?,
        val trackInfo: List<TrackingPageDimensions>?,
        val cmsBackgroundColor: String?,
    ) : HomeState()

    data class ErrorState(val errorCode: Int) : HomeState()
}
