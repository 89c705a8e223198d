/*
 * Classifies a loaded URL into a ViewState by the path fragments it contains, and says whether
 * that state must stop loading. The first matching check wins, so the order of the branches
 * decides overlaps; a null URL counts as HomeRedirect.
 */
package com.mobile.jalrotor.order.returnweb

import androidx.annotation.OpenForTesting

@OpenForTesting
class WebViewReturnOrderStateHandler {

    fun isHostGaltetiaOrZando(loadedUrl: String?) = loadedUrl?.contains("zando") == true || loadedUrl?.contains("galtetia") == true

    fun fetchCurrentViewState(loadedUrl: String?): ViewState =
        loadedUrl?.let {
            if (it.contains("/customer/order/detail")) {
                ViewState.Blocked.OrderDetail
            } else if (it.contains("/customer/order/index")) {
                ViewState.Blocked.OrderIndex
            } else if (loadedUrl.contains("/customer/account/login")) {
                ViewState.Blocked.Login
            } else if (loadedUrl.contains("/?e=0")) {
                ViewState.Blocked.HomeRedirect
            } else {
                ViewState.Unhandled
            }
        } ?: ViewState.Blocked.HomeRedirect

    /**
     * The result is true for any Blocked state and false only for Unhandled.
     */
    fun isShouldNotToLoadUrl(viewState: ViewState): Boolean? = viewState is ViewState.Blocked
}
