/*
 * One-off warning events from CrossSellViewModel: show a warning carrying the add-to-cart
 * response, or hide it.
 */
package com.mobile.cartmodule.crossell

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse

sealed class CrossSellEvent {
    data class ShowWarning(val resource: Resource<CartActionResponse?>) : CrossSellEvent()
    object HideWarning : CrossSellEvent()
}
