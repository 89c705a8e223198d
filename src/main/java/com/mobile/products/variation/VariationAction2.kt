/*
 * Closed set of actions, each carrying the data its handler needs: a cart result for count updates
 * or warnings, a stock reminder view, or cross-sell data.
 */
package com.mobile.products.variation

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.stockreminder.StockReminderView

sealed class VariationAction2 {
    data class UpdateCartCount(
        val resource: Resource<CartActionResponse?>,
    ) : VariationAction2()

    data class ShowWarning(val resource: Resource<CartActionResponse?>) : VariationAction2()

    data class OnBackInStockReminder(val stockReminderView: StockReminderView) : VariationAction2()

    /**
     * Both exit actions accept a null crossSell, so handlers must cope with its absence.
     */
    data class ContinueShopping(val crossSell: CrossSell?) : VariationAction2()

    data class GoToCart(val crossSell: CrossSell?) : VariationAction2()
}
