package com.mobile.cartmodule.shoppingcart

import com.mobile.newFramework.objects.product.pojo.ProductSimple
import productcache.ShoppingCartUtils

private suspend fun handleActionRemoveFromCart(
    model: CartViewModel,
    sku: String,
    product: ProductSimple
) {
    model.removeProductFromCartUseCase.removeItem(sku).collect {
        if (!it.isLoading()) {
            model.events.postValue(CartNavigation.ShowWarning(it))
            // Any finished result reloads the cart, so a failed removal also refreshes it.
            model.handleAction(CartAction.GetCart(false))
        }
        if (it.isSuccess()) {
            // Caches the caller's product object only after a successful removal.
            ShoppingCartUtils.updateCartProduct(product)
            model.trackRemoveFromCartEvent(sku)
        }
    }
}
