/*
 * Raises one SKU's quantity through the cart service. Each emitted result that is no longer
 * loading shows its warning, an error reloads the whole cart, and a success patches the shared
 * mediator state instead of reloading.
 */
package com.mobile.cartmodule.shoppingcart

import cart.CartService

internal suspend fun handleActionAddQuantityToCart(
    model: CartViewModel,
    sku: String
){
    (model.actionProductIncreaseQuantityCartUseCase.repository as CartService).productIncreaseQuantityCart(sku)
        .collect {
            if (!it.isLoading()) {
                model.events.postValue(
                    CartNavigation.ShowWarning(
                        it
                    )
                )
            }
            if (it.isError()) {
                model.handleAction(CartAction.GetCart(false))
            }
            if (it.isSuccess()) {
                mergeWidgetSections(
                    model.mediatorState,
                    it.data?.widgetSections,
                    it.data?.widgetValues
                )
                // Runs after the merge, passing this SKU with the same returned sections.
                model.syncCartQuantities(sku,it.data?.widgetSections)
            }
        }
}
