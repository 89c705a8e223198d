/*
 * Actions that the screen passes to OrderSuccessViewModel.registerListener. Objects carry no data.
 * Data classes carry the sku, cookie, target, order number or product that their branch uses.
 */
package com.mobile.jcheckout.ordersuccess

import com.mobile.newFramework.objects.product.pojo.ProductRegular

sealed class OpenOrdersContract {
    // Carries no order number or cart, so all instances are equal
    class TrackingOrdersSuccessScreen : OpenOrdersContract() {
        override fun equals(other: Any?): Boolean =
            this === other || other is TrackingOrdersSuccessScreen

        /**
         * A constant hash matches equals, which treats every instance as equal.
         */
        override fun hashCode(): Int = 0

        /**
         * Uses the data-class format with both fields shown as null.
         */
        override fun toString(): String =
            "TrackingOrdersSuccessScreen(orderNumber=null, cartEntity=null)"
    }
    /**
     * The view model handles this action by starting its rating-dialog handler.
     */
    object DeleteAddress : OpenOrdersContract()
    object FetchRecommendationsForUser : OpenOrdersContract()
    object Dismiss : OpenOrdersContract()
    data class NavigateToPdv(val product: ProductRegular) : OpenOrdersContract()
    data class FetchRecommendationsViewTogether(val sku: String?) : OpenOrdersContract()
    data class FetchRecommendationsBoughtTogether(val sku: String?) : OpenOrdersContract()
    data class ForceWalletUpdate(val sessionCookie: String) : OpenOrdersContract()
    data class NavigateToTarget(val target: String) : OpenOrdersContract()
    /**
     * Handled the same way as NavigateToTarget, by posting a GoToTarget event.
     */
    data class NavigateToOrderDetail(val target: String) : OpenOrdersContract()
    data class FetchOrder(val orderNumber: String) : OpenOrdersContract()
}
