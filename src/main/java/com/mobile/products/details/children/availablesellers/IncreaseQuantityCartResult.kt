/*
 * Events posted on the view model's eventsLiveData: an error or success from
 * CartQuantityFlowCollector after a cart change, or a SelectSimpleVariation carrying a product.
 */
package com.mobile.products.details.children.availablesellers

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

sealed class IncreaseQuantityCartResult {

    /**
     * CartQuantityFlowCollector puts the added simple SKU into mainSku here and leaves simpleSku
     * null, unlike the success case.
     */
    data class IncreaseQuantityCartError(
        val resource: Resource<CartActionResponse?>,
        val mainSku: String?,
        val simpleSku: String? = null
    ) : IncreaseQuantityCartResult()

    data class IncreaseQuantityCartSuccess(
        val resource: Resource<CartActionResponse?>,
        val mainSku: String?,
        val simpleSku: String?,
        val crossSell: CrossSell?
    ) : IncreaseQuantityCartResult()

    data class SelectSimpleVariation(val product: ProductMultiple) : IncreaseQuantityCartResult()
}
