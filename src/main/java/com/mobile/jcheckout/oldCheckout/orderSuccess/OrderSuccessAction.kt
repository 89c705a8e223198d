/*
 * Lists the actions the order success screen sends to its view model: fetching and tracking an
 * order, opening order detail, a product page or a target, and loading viewed-together or
 * bought-together recommendations for a SKU.
 */
package com.mobile.jcheckout.oldCheckout.orderSuccess

import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.product.pojo.ProductRegular

sealed class OrderSuccessAction {
    object Idle : OrderSuccessAction()
    data class FetchOrder(val orderNumber: String) : OrderSuccessAction()
    data class TrackingOrdersSuccessScreen(val orderNumber: String?, val cartEntity: CartEntity?) : OrderSuccessAction()
    data class NavigateToOrderDetail(val target: String) : OrderSuccessAction()
    data class NavigateToPdv(val product: ProductRegular) : OrderSuccessAction()
    data class NavigateToTarget(val target: String) : OrderSuccessAction()
    data class FetchRecommendationsViewTogether(val sku: String?) : OrderSuccessAction()
    data class FetchRecommendationsBoughtTogether(val sku: String?) : OrderSuccessAction()
}
