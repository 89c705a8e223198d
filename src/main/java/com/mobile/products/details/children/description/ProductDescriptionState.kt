/*
 * Defines the description screen's only state, Success, pairing a loaded product with its sku.
 */
package com.mobile.products.details.children.description

import com.mobile.newFramework.objects.product.pojo.ProductComplete

sealed class ProductDescriptionState {

    class Success(
        val product: ProductComplete,
        val sku: String,
    ) : ProductDescriptionState()

}
