/*
 * Increases a SKU's cart quantity through the use case and shows a warning for each settled
 * result. A success with data tracks the add, writes the changed simple product into the product
 * cache, and then reloads the cart.
 */
package com.mobile.cartmodule.shoppingcart

import com.mobile.newFramework.objects.product.pojo.CartQuantity
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import productcache.ProductSimpleCache

internal suspend fun handleActionAddToCart(
    model: CartViewModel,
    sku: String
) {
    model.actionIncreaseQuantityCartUseCase.increaseQuantity(sku).collect {
        if (!it.isLoading()) {
            model.events.postValue(CartNavigation.ShowWarning(it))
        }
        if (it.isSuccess()) {
            (it.data)?.let { action ->
                model.trackAddToCartEvent(action.productChanged, action.widgetValues)
                ProductSimpleCache.upsertProduct(
                    ProductSimple().apply {
                        this.sku = action.productChanged?.simple?.sku
                        // A missing quantity falls back to 0, and a missing max-quantity flag
                        // falls back to false.
                        this.cart = CartQuantity(action.productChanged?.simple?.quantity ?: 0,
                            action.productChanged?.simple?.hasMaxQuantity ?: false)
                    }
                )
                model.handleAction(CartAction.GetCart(false))
            }
        }
    }
}
