/*
 * Turns a URL reached in the return-order web flow into a view state by substring matching, and
 * tells whether a URL names one of two brand hosts.
 */
package com.mobile.jaccount.order.returnweb
import com.mobile.jalrotor.order.returnweb.WebOrderReturnViewState

class ReturnOrderUrls {

    fun getViewState(url: String?): WebOrderReturnViewState =
        when {
            url == null -> WebOrderReturnViewState.NavigationState.ShowErrorState

            url.contains("/customer/order/detail") -> {
                WebOrderReturnViewState.NavigationState.UnconfiguredState
            }

            url.contains("/customer/order/index") -> {
                WebOrderReturnViewState.NavigationState.SuccessState
            }

            url.contains("/customer/account/login") -> {
                WebOrderReturnViewState.NavigationState.CloseState
            }

            // Error marker in the website URL
            url.contains("/?e=0") -> {
                WebOrderReturnViewState.NavigationState.ShowErrorState
            }

            else -> WebOrderReturnViewState.DefaultState
        }

    /**
     * A null receiver gives false.
     */
    fun String?.isBrandUrl(): Boolean =
        (this?.contains("examplestore") == true || this?.contains("examplemarket") == true)
}
