/*
 * Sends a list of SKUs to the cart service in one call; each settled result shows its warning,
 * reloads the cart and, when it carries data, tracks the add.
 */
package com.mobile.cartmodule.shoppingcart

import cart.CartService

internal suspend fun handleActionAddMultipleProductsToCart(
    model: CartViewModel,
    products: List<String>
){
    (model.addMultipleProductsToCartUseCase.value as CartService).addMultipleProductsToCart(products).collect {
        if (!it.isLoading()) {
            model.events.postValue(CartNavigation.ShowWarning(it))
            model.handleAction(CartAction.GetCart(true))
            (it.data)?.let { action ->
                model.trackAddToCartEvent(action.productChanged, action.widgetValues)
            }
        }
    }
}
