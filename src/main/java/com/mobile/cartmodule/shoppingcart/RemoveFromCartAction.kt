/*
 * Removes a SKU from the cart. Each settled result shows a warning and reloads the cart. A success
 * also writes the caller's product snapshot into the product cache and tracks the removal.
 */
package com.mobile.cartmodule.shoppingcart

import com.mobile.newFramework.objects.product.pojo.ProductSimple
import cart.CartService
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.Flow
import productcache.ProductSimpleCache

internal suspend fun handleActionRemoveFromCart(
    model: CartViewModel,
    sku: String,
    product: ProductSimple
) {
    @Suppress("UNCHECKED_CAST")
    (model.removeProductFromCartUseCase.removeItem(sku) as Flow<Resource<CartActionResponse?>>).collect {
        if (!it.isLoading()) {
            model.events.postValue(CartNavigation.ShowWarning(it))
            model.handleAction(CartAction.GetCart(false))
        }
        if (it.isSuccess()) {
            // The product passed in by the caller is what gets cached, not data from the response.
            ProductSimpleCache.upsertProduct(product)
            model.trackRemoveFromCartEvent(sku)
        }
    }
}
