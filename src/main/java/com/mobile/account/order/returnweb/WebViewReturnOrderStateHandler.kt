/*
 * Classifies a URL into a ViewState by path fragments, checked in order so the first match wins.
 * Null maps to Error and any other unmatched URL to Loading.
 */
package com.mobile.account.order.returnweb

import app.main.feature.account.orderreturn.ViewState

class WebViewReturnOrderStateHandler {

    fun fetchCurrentViewState(url: String?): ViewState = when {
        // A URL containing both /customer/order/detail and /?e=0 is OrderDetail.
        url?.contains("/customer/order/detail") == true -> ViewState.Intercepted.OrderDetail
        url?.contains("/customer/order/index") == true -> ViewState.Intercepted.OrderList
        url?.contains("/customer/account/login") == true -> ViewState.Intercepted.Login
        url?.contains("/?e=0") == true -> ViewState.Intercepted.Error
        url != null -> ViewState.Loading
        else -> ViewState.Intercepted.Error
    }

    // Intercepted states stop the WebView from loading the url
    fun isShouldNotToLoadUrl(viewState: ViewState): Boolean = viewState is ViewState.Intercepted
}
