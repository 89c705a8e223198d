/*
 * Collects the cart flow from the view model's repository, cast to CartService, into a
 * GetCartCollector; cancellable ends collection once the calling coroutine is cancelled.
 */
package com.mobile.cartmodule.shoppingcart

import cart.CartService
import com.mobile.cartmodule.shoppingcart.CartState.SuccessState
import kotlinx.coroutines.flow.cancellable

suspend fun handleGetCart(
    cartViewModel: CartViewModel,
    isTrackingEnabled: Boolean,
    cachedCart: SuccessState?
) {
    (cartViewModel.getCartUseCase.repository as CartService).getCart()
        .cancellable()
        .collect(GetCartCollector(isTrackingEnabled, cartViewModel, cachedCart))
}
