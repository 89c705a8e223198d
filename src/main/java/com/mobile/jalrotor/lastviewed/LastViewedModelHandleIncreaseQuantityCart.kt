/*
 * Asks the cart use case to raise the quantity of one simple SKU and passes every result to a
 * collector bound to that product.
 */
package com.mobile.jalrotor.lastviewed

import com.mobile.newFramework.objects.product.pojo.ProductMultiple

suspend fun LastViewedModel.handleIncreaseQuantityCart(simpleSku: String, product: ProductMultiple) {

    increaseQuantityCartUseCase.increaseQuantity(sku = simpleSku)
        .collect(collector = LastViewedModelHandleIncreaseQuantityCartCollector(
            viewModel = this,
            product = product,
            simpleSku = simpleSku
        ))

}
