/*
 * Outcomes of a cart update: success and error carry the same fields, the cart resource and simple
 * SKU, and differ only by type.
 */
package com.mobile.products.variation

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse

sealed class VariationState {
    data class VariationUpdatedSuccessState(
        val resource: Resource<CartActionResponse?>,
        val simpleSku: String,
    ) : VariationState()

    data class VariationUpdatedErrorState(
        val resource: Resource<CartActionResponse?>,
        val simpleSku: String,
    ) : VariationState()
}
