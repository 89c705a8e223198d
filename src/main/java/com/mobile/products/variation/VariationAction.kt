/*
 * Inputs that the variation view model receives through setVariationListener: Init carries the
 * product and tracking context that the other actions rely on, the cross-sell actions read a
 * stored cross-sell, and the quantity actions each name one simple SKU.
 */
package com.mobile.products.variation

import com.mobile.newFramework.objects.product.pojo.ProductMultiple

sealed class VariationAction {
    data class Init(
        val product: ProductMultiple,
        val trackingPageType: String,
        val trackingPageSubtype: String,
        val isClickedFromBundle: Boolean
    ) : VariationAction()
    object CrossSellClicked : VariationAction()
    object CrossSellRefresh : VariationAction()
    object CrossSellReload : VariationAction()
    data class IncreaseProductQuantityCart(val simpleSku: String) : VariationAction()
    data class DecreaseProductQuantityCart(val simpleSku: String) : VariationAction()
    object StockReminderRequest : VariationAction()
}
