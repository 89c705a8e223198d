/*
 * Lists the actions the sellers view model accepts: fetching sellers for an optional SKU, or
 * adding a product's simple SKU to the cart.
 */
package com.mobile.products.details.children.availablesellers

import com.mobile.newFramework.objects.product.pojo.ProductMultiple

sealed class AvailableSellersAction {

    data class FetchAvailableSellers(val sku: String? = null) : AvailableSellersAction()

    data class OnAddToCart(val product: ProductMultiple, val simpleSku: String) : AvailableSellersAction()
}
