/*
 * Outcome of one cross-sell add-to-cart from CrossSellViewModel: the response resource plus its
 * SKU, split into success and error.
 */
package com.mobile.cartmodule.crossell

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse

sealed class CrossSellResult {
    data class CrossSellAddedWithSuccess(val resource: Resource<CartActionResponse?>, val sku: String) :
        CrossSellResult()

    data class CrossSellAddedWithError(val resource: Resource<CartActionResponse?>, val sku: String) :
        CrossSellResult()
}
